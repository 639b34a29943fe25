/*
 * Client-side stub for the Stats interface: each prelog or postlog call packs its three arguments
 * into a struct and hands it to the inherited invokeMethod or invokeMethodAsync. Each operation
 * has four overloads. The two without an InvocationConfig forward to the matching overload with a
 * null config, so the struct-building code exists only in the config-taking pair. The blocking and
 * callback forms build identical structs and differ only in which base-class invoke method they
 * call and whether an AsyncCallback is passed on.
 */
package com.vmware.vapi.admin;

/**
 * Invocation plumbing comes from the bindings Stub; this class only supplies one body per Stats
 * method.
 */
public class StatsStub extends com.vmware.vapi.internal.bindings.Stub  implements Stats {

    /**
     * Uses the same interface name, com.vmware.vapi.admin.stats, that StatsSyncApiInterface
     * registers under; the provider and configuration go to the base class unchanged.
     */
    public StatsStub(com.vmware.vapi.core.ApiProvider apiProvider,
                     com.vmware.vapi.bindings.StubConfigurationBase config) {
        super(apiProvider,
              new com.vmware.vapi.core.InterfaceIdentifier("com.vmware.vapi.admin.stats"),
              config);
    }

    public void prelog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput) {
        // The cast on null is required, because a bare null would be ambiguous between the two
        // four-argument overloads taking an InvocationConfig and an AsyncCallback.
        prelog(serviceName, operationName, operationInput, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }
    public void prelog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig) {

        // The builder is typed by the prelog input definition and is given the converter inherited
        // from the base stub.
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.admin.StatsDefinitions.__prelogInput, converter);

        // These names must match the strings StatsSyncApiInterface reads back with valueForField;
        // the compiler cannot catch a misspelling.
        __strBuilder.addStructField("service_name", serviceName);
        __strBuilder.addStructField("operation_name", operationName);
        __strBuilder.addStructField("operation_input", operationInput);

        // The operation name string selects the server-side method; _invocationConfig is null when
        // this was reached through the three-argument overload.
        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "prelog"),
                __strBuilder, com.vmware.vapi.admin.StatsDefinitions.__prelogInput, com.vmware.vapi.admin.StatsDefinitions.__prelogOutput, null, _invocationConfig);
    }
        public void prelog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        // Forwards with a null config; the callback is passed through unchanged.
        prelog(serviceName, operationName, operationInput, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }
        public void prelog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig) {

        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.admin.StatsDefinitions.__prelogInput, converter);

        __strBuilder.addStructField("service_name", serviceName);
        __strBuilder.addStructField("operation_name", operationName);
        __strBuilder.addStructField("operation_input", operationInput);

        // Builds the same request as the blocking form, but hands the callback to
        // invokeMethodAsync; nothing is returned here.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "prelog"),
                __strBuilder, com.vmware.vapi.admin.StatsDefinitions.__prelogInput, com.vmware.vapi.admin.StatsDefinitions.__prelogOutput, null, _invocationConfig, asyncCallback);
    }
    public void postlog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput) {
        // Same null-cast disambiguation as prelog.
        postlog(serviceName, operationName, operationInput, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }
    public void postlog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig) {

        // Identical to prelog except that it uses the postlog input and output definitions and
        // operation name.
        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.admin.StatsDefinitions.__postlogInput, converter);

        __strBuilder.addStructField("service_name", serviceName);
        __strBuilder.addStructField("operation_name", operationName);
        __strBuilder.addStructField("operation_input", operationInput);

        invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "postlog"),
                __strBuilder, com.vmware.vapi.admin.StatsDefinitions.__postlogInput, com.vmware.vapi.admin.StatsDefinitions.__postlogOutput, null, _invocationConfig);
    }
        public void postlog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback) {
        // Forwards with a null config; the callback is passed through unchanged.
        postlog(serviceName, operationName, operationInput, asyncCallback, (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }
        public void postlog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig _invocationConfig) {

        com.vmware.vapi.internal.bindings.StructValueBuilder __strBuilder = new com.vmware.vapi.internal.bindings.StructValueBuilder(com.vmware.vapi.admin.StatsDefinitions.__postlogInput, converter);

        __strBuilder.addStructField("service_name", serviceName);
        __strBuilder.addStructField("operation_name", operationName);
        __strBuilder.addStructField("operation_input", operationInput);

        // The callback goes to invokeMethodAsync along with the postlog definitions.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId, "postlog"),
                __strBuilder, com.vmware.vapi.admin.StatsDefinitions.__postlogInput, com.vmware.vapi.admin.StatsDefinitions.__postlogOutput, null, _invocationConfig, asyncCallback);
    }
}
