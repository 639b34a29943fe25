/*
 * Answers introspection queries for the aggregator by reading the shared ComponentDataManager. The
 * provider definition pairs the given name with the current interface checksum. Interface and
 * method lookups return null when the identifier is not registered.
 */
package com.vmware.vapi.provider.aggregator;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.ProviderDefinition;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.introspection.SyncApiIntrospection;

import java.util.Set;

/**
 * implementation of {@link SyncApiIntrospection} interface
 * for {@link InstanceAggregator}
 */
public class InstanceAggregatorIntrospection implements SyncApiIntrospection
{
    /**
     * Instance to get the API interface details
     */
    ComponentDataManager componentManager;

    /**
     * Name of the aggregator
     */
    String name;

    /**
     * Constructs an instance of aggregator introspection
     * implementation
     *
     * @param name name of the aggregator
     * @param componentManager instance to get the API interface details
     */
    public InstanceAggregatorIntrospection(String name, ComponentDataManager componentManager) {
        this.name = name;
        this.componentManager = componentManager;
    }

    @Override
    public ProviderDefinition getDefinition(ExecutionContext ctx) {
        // The checksum is recomputed on each call, so it reflects the interfaces registered at
        // that moment. It is empty when the computation fails.
        return new ProviderDefinition(name, componentManager.getApiInterfacesChecksum());
    }

    @Override
    public Set<InterfaceIdentifier> getInterfaceIdentifiers(ExecutionContext ctx) {
        // Returns a new set built from the registered interfaces on each call.
        return componentManager.getInterfaceIdentifiers();
    }

    @Override
    public InterfaceDefinition getInterface(ExecutionContext ctx,
            InterfaceIdentifier iface) {
        // An unregistered or null identifier makes getApiInterface return null, and the resulting
        // NullPointerException is turned into a null result. A NullPointerException thrown inside
        // getDefinition also yields null.
        try {
            ApiInterface service = componentManager.getApiInterface(iface);
            return service.getDefinition();
        } catch (NullPointerException ex) {
            return null;
        }
    }

    @Override
    public MethodDefinition getMethod(ExecutionContext ctx, MethodIdentifier methodId) {
        // A null methodId, or an interface that is not registered, ends in a NullPointerException,
        // which is returned as null.
        try {
            ApiInterface iface = componentManager
                    .getApiInterface(methodId.getInterfaceIdentifier());
            MethodDefinition methodDef = iface.getMethodDefinition(methodId);
            return methodDef;
        } catch (NullPointerException ex) {
            return null;
        }
    }
}
