/*
 * Presents a fixed set of method definitions as one API interface. The constructor keys each
 * definition by a method identifier made from the service's interface identifier and the caller's
 * method name, then builds the interface definition from those keys. After construction the state
 * is only read. Every invocation is passed straight to the single dynamic invokable, so this class
 * describes the methods but does not carry them out.
 */
package com.vmware.vapi.metadata.metamodel.converter;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.DynamicInvokable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Basic implementation of {@link ApiInterface} interface based on
 * provided method definitions.
 */
public class MethodDefinitionsBasedApiInterface implements ApiInterface {
    private static final Logger logger = LoggerFactory
            .getLogger(MethodDefinitionsBasedApiInterface.class);
    private final InterfaceIdentifier interfaceIdentifier;
    private final InterfaceDefinition interfaceDefinition;
    private final Map<MethodIdentifier, MethodDefinition> methods;
    private final DynamicInvokable dynamicInvocation;
    /**
     * Also used as the name of the interface identifier.
     */
    private final String serviceName;

    /**
     * Initialize object.
     *
     * @param serviceName ID of the API interface
     * @param dynamicInvocation DynamicHandler, which will be called for methods
     * @param methodDefinitions map of method definitions
     */
    public MethodDefinitionsBasedApiInterface(
            String serviceName,
            DynamicInvokable dynamicInvocation,
            Map<String, MethodDefinition> methodDefinitions) {
        Validate.notNull(serviceName);
        Validate.notNull(dynamicInvocation);
        Validate.notNull(methodDefinitions);

        this.serviceName = serviceName;
        this.dynamicInvocation = dynamicInvocation;

        this.interfaceIdentifier = new InterfaceIdentifier(this.serviceName);

        methods = new HashMap<MethodIdentifier, MethodDefinition>();
        Set<Map.Entry<String, MethodDefinition>> methodDefs = methodDefinitions.entrySet();
        for (Map.Entry<String, MethodDefinition> method : methodDefs) {
            // Only the keys are rebuilt and the definitions are stored as given, so each caller's
            // method name becomes the name of its method identifier.
            methods.put(new MethodIdentifier(this.interfaceIdentifier, method.getKey()), method.getValue());
        }

        // This runs after the loop so the interface definition is built from every method put into
        // the map.
        interfaceDefinition = new InterfaceDefinition(this.interfaceIdentifier, methods.keySet());

        logger.debug("Initialized interface definition with id: " + this.interfaceIdentifier.getName());
    }

    @Override
    public InterfaceIdentifier getIdentifier() {
        return this.interfaceIdentifier;
    }

    @Override
    public InterfaceDefinition getDefinition() {
        return this.interfaceDefinition;
    }

    @Override
    public MethodDefinition getMethodDefinition(MethodIdentifier methodId) {
        // Returns null for an identifier the constructor did not add, because HashMap.get returns
        // null for an absent key.
        return methods.get(methodId);
    }

    @Override
    public void invoke(ExecutionContext ctx, MethodIdentifier methodId, DataValue input, AsyncHandle<MethodResult> asyncHandle) {
        logger.debug("Invoking of method {} from interface {}.", methodId.getName(), this.interfaceIdentifier.getName());
        // The dynamic invokable gets the same context, identifier, input and handle, and this
        // method writes nothing to asyncHandle itself.
        dynamicInvocation.invoke(ctx, methodId, input, asyncHandle);
    }
}
