package com.vmware.vapi.provider.introspection;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.ProviderDefinition;

import java.util.Set;

/**
 * Synchronous introspection of an API provider: what it is and which interfaces and
 * methods it serves.
 */
public interface SyncApiIntrospection {

    /**
     * @param ctx execution context
     * @return definition of the provider
     */
    ProviderDefinition getDefinition(ExecutionContext ctx);

    /**
     * @param ctx execution context
     * @return identifiers of all interfaces the provider serves
     */
    Set<InterfaceIdentifier> getInterfaceIdentifiers(ExecutionContext ctx);

    /**
     * @param ctx execution context
     * @param ifaceId an interface identifier
     * @return definition of the interface, or <code>null</code> if it is not served
     */
    InterfaceDefinition getInterface(ExecutionContext ctx, InterfaceIdentifier ifaceId);

    /**
     * @param ctx execution context
     * @param methodId a method identifier
     * @return definition of the method, or <code>null</code> if it is not served
     */
    MethodDefinition getMethod(ExecutionContext ctx, MethodIdentifier methodId);
}
