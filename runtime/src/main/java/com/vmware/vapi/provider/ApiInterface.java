package com.vmware.vapi.provider;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;

/**
 * An API interface (service) served by a provider: describes itself and its methods and
 * executes invocations of its methods.
 */
public interface ApiInterface {

    /**
     * @return identifier of this interface
     */
    InterfaceIdentifier getIdentifier();

    /**
     * @return definition of this interface
     */
    InterfaceDefinition getDefinition();

    /**
     * @param methodId identifier of a method
     * @return definition of the method, or <code>null</code> if this interface does not
     *         have such a method
     */
    MethodDefinition getMethodDefinition(MethodIdentifier methodId);

    /**
     * Invokes a method of this interface.
     *
     * @param ctx execution context
     * @param methodId the method to invoke
     * @param input method input
     * @param asyncHandle receives the outcome
     */
    void invoke(ExecutionContext ctx, MethodIdentifier methodId, DataValue input,
                AsyncHandle<MethodResult> asyncHandle);
}
