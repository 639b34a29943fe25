/*
 * Client-side implementation of DynamicIdService that turns each call into a remote invocation
 * through the inherited Stub machinery and the given ApiProvider. Each overload without an
 * InvocationConfig delegates to the fullest overload with a null config. The full overloads build
 * an input StructValue with a StructValueBuilder over the input type from
 * DynamicIdServiceDefinitions. They then call invokeMethod for a blocking result, or
 * invokeMethodAsync with the callback, passing the operation name, the input and output types and
 * the declared error types.
 */
package com.vmware.vapi.test.id;

import com.vmware.vapi.bindings.StubConfigurationBase;

/**
 * Stub for DynamicIdService
 */
public class DynamicIdServiceStub extends com.vmware.vapi.internal.bindings.Stub
                                  implements DynamicIdService {
    /**
     * DynamicIdServiceStub constructor
     *
     * @param apiProvider The provider implementation to talk to
     * @param config The stub configuration
     */
    public DynamicIdServiceStub(com.vmware.vapi.core.ApiProvider apiProvider,
                         StubConfigurationBase config) {
        // The identifier string is the same one both server ApiInterface classes pass to their
        // super constructor, and the operation definition array is empty.
        super(apiProvider, new com.vmware.vapi.core.InterfaceIdentifier("com.vmware.vapi.test.id.dynamic_id_service"),
            config,
            java.util.Arrays.asList(new com.vmware.vapi.internal.bindings.OperationDef[] {
        }));
    }

    @Override
    public java.util.List<com.vmware.vapi.std.DynamicID> list() {
        // The cast is required because list(null) would be ambiguous between the InvocationConfig
        // and AsyncCallback overloads.
        return this.list((com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public java.util.List<com.vmware.vapi.std.DynamicID> list(final com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        // No fields are added, because __listInput has an empty field map.
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(DynamicIdServiceDefinitions.__listInput, this.converter);

        java.util.List<com.vmware.vapi.std.DynamicID> result = null;
        // invokeMethod returns Object, and this unchecked cast relies on __listOutput describing a
        // list of DynamicID. The null argument means list declares no error types, unlike get.
        result = ((java.util.List<com.vmware.vapi.std.DynamicID>) invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId,"list"),
                                                  strBuilder, DynamicIdServiceDefinitions.__listInput, DynamicIdServiceDefinitions.__listOutput, null, invocationConfig));

        return result;
    }

    @Override
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<com.vmware.vapi.std.DynamicID>> asyncCallback) {
        // The null config is passed on unchanged to invokeMethodAsync.
        this.list(asyncCallback,
                  (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public void list(com.vmware.vapi.bindings.client.AsyncCallback<java.util.List<com.vmware.vapi.std.DynamicID>> asyncCallback,
                        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(DynamicIdServiceDefinitions.__listInput, this.converter);

        // The result is delivered to asyncCallback, not returned here.
        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId,"list"),
                                  strBuilder, DynamicIdServiceDefinitions.__listInput, DynamicIdServiceDefinitions.__listOutput, null, invocationConfig,
                                  asyncCallback);
    }

    @Override
    public com.vmware.vapi.bindings.Structure get(com.vmware.vapi.std.DynamicID id) {
        // The cast is needed for the same overload ambiguity as in list(), here between get(id,
        // InvocationConfig) and get(id, AsyncCallback).
        return this.get(id,
            (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public com.vmware.vapi.bindings.Structure get(com.vmware.vapi.std.DynamicID id,
                                         final com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(DynamicIdServiceDefinitions.__getInput, this.converter);
        // The key "id" must match the field name in __getInput and the name the server reads with
        // valueForField.
        strBuilder.addStructField("id", id);

        com.vmware.vapi.bindings.Structure result = null;
        // NotFound is the one declared error type, the same one the server GetApiMethod registers.
        // The result is cast to Structure because __getOutput is a DynamicStructType.
        result = ((com.vmware.vapi.bindings.Structure) invokeMethod(new com.vmware.vapi.core.MethodIdentifier(ifaceId,"get"),
                                                  strBuilder, DynamicIdServiceDefinitions.__getInput, DynamicIdServiceDefinitions.__getOutput, java.util.Arrays.asList(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }), invocationConfig));

        return result;
    }

    @Override
    public void get(com.vmware.vapi.std.DynamicID id,
                        com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback) {
        this.get(id,asyncCallback,
                  (com.vmware.vapi.bindings.client.InvocationConfig) null);
    }

    @Override
    public void get(com.vmware.vapi.std.DynamicID id,
                        com.vmware.vapi.bindings.client.AsyncCallback<com.vmware.vapi.bindings.Structure> asyncCallback,
                        com.vmware.vapi.bindings.client.InvocationConfig invocationConfig) {
        com.vmware.vapi.internal.bindings.StructValueBuilder strBuilder =
            new com.vmware.vapi.internal.bindings.StructValueBuilder(DynamicIdServiceDefinitions.__getInput, this.converter);
        // The input is built the same way as in the blocking get, so both paths send the same
        // input.
        strBuilder.addStructField("id", id);

        invokeMethodAsync(new com.vmware.vapi.core.MethodIdentifier(ifaceId,"get"),
                                  strBuilder, DynamicIdServiceDefinitions.__getInput, DynamicIdServiceDefinitions.__getOutput, java.util.Arrays.asList(new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                }), invocationConfig,
                                  asyncCallback);
    }
}
