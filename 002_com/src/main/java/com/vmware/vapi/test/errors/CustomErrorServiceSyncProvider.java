package com.vmware.vapi.test.errors;

/**
 * Synchronous contract called by CustomErrorServiceSyncApiInterface. A RuntimeException thrown
 * from any method here is turned into an error result by the caller. Return values are converted
 * with the matching output definition.
 */
public interface CustomErrorServiceSyncProvider
        extends com.vmware.vapi.bindings.Service, CustomErrorServiceTypes {

    /**
     * @param invocationContext invocation context
     */
    void method(
        com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    /**
     * @param input Input.
     * @param invocationContext invocation context
     * @return com.vmware.vapi.test.errors.custom.CustomError
     */
    com.vmware.vapi.test.errors.custom.CustomError echoCustomError(
        com.vmware.vapi.test.errors.custom.CustomError input,
        com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    /**
     * @param input Input.
     * @param invocationContext invocation context
     * @return java.util.List<com.vmware.vapi.test.errors.custom.CustomError>
     */
    java.util.List<com.vmware.vapi.test.errors.custom.CustomError> echoCustomErrorList(
        java.util.List<com.vmware.vapi.test.errors.custom.CustomError> input,
        com.vmware.vapi.bindings.server.InvocationContext invocationContext);

    /**
     * @param input Input.
     * @param invocationContext invocation context
     * @return com.vmware.vapi.test.errors.custom.CustomError
     */
    com.vmware.vapi.test.errors.custom.CustomError testStandardErrorOptional(
        com.vmware.vapi.test.errors.custom.CustomError input,
        com.vmware.vapi.bindings.server.InvocationContext invocationContext);
}
