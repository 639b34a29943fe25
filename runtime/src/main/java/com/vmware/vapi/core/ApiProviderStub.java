package com.vmware.vapi.core;

import com.vmware.vapi.data.DataValue;

import java.util.Set;

/**
 * {@link ApiProvider} which also offers blocking invocation and introspection through
 * the provider's standard introspection services.
 */
public interface ApiProviderStub extends ApiProvider {

    /**
     * Invokes an operation and waits for its result.
     *
     * @param serviceId service identifier
     * @param operationId operation identifier
     * @param input operation input
     * @param ctx execution context
     * @return the result of the operation
     * @throws RuntimeException the error the provider reported instead of a result
     */
    MethodResult invoke(String serviceId, String operationId, DataValue input,
                        ExecutionContext ctx);

    /**
     * @return definition of the provider
     */
    ProviderDefinition getDefinition();

    /**
     * @return identifiers of all interfaces of the provider
     */
    Set<InterfaceIdentifier> getInterfaceIdentifiers();

    /**
     * @param ifaceId an interface identifier
     * @return the interface definition or <code>null</code> if the provider does not have
     *         the interface
     */
    InterfaceDefinition getInterface(InterfaceIdentifier ifaceId);

    /**
     * @param methodId a method identifier
     * @return the method definition or <code>null</code> if the provider does not have the
     *         method
     */
    MethodDefinition getMethod(MethodIdentifier methodId);
}
