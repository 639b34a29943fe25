package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;

import java.util.Arrays;

/**
 * This class provides a client side stub for the <code>com.vmware.vapi.metadata.union</code> interface. Unions
 * in vAPI are a way to specify types with variants. Based on values
 * of a specific subset of fields, called discriminant fields, the
 * union will have a specific set of fields. A union is a different
 * type from a regular struct even if they have the same fields.
 */
public class UnionStub extends com.vmware.vapi.internal.bindings.Stub implements Union {
    /**
     * Creates a stub using the given <code>config</code> that represents a
     * connection to the <code>com.vmware.vapi.metadata.union</code> service
     * running at the remote API provider represented by the given
     * <code>apiProvider</code>.
     *
     * @param apiProvider API provider that represents the remote API
     * provider at which the service resides.
     * @param config Configuration for this stub.
     */
    public UnionStub(ApiProvider apiProvider, StubConfigurationBase config) {

        // The interface name matches the one the server skeletons register under. Every call
        // builds its MethodIdentifier from ifaceId.
        super(apiProvider, new InterfaceIdentifier("com.vmware.vapi.metadata.union"), config);
    }

    /**
     * List all the union structures in the runtime
     *
     * @return java.util.List<java.lang.String> return value
     */
    @Override
    public java.util.List<java.lang.String> list() {
        // The cast selects the InvocationConfig overload, because a bare null would also match
        // list(AsyncCallback). A null config means no per-call configuration.
        return list((InvocationConfig) null);
    }

    /**
     * List all the union structures in the runtime
     *
     * @param invocationConfig Optional invocation configuration. If not
     * passed it defaults to null.
     * @return java.util.List<java.lang.String> return value
     */
    @Override
    public java.util.List<java.lang.String> list(InvocationConfig invocationConfig) {
        // __listInput has no fields, so the builder is sent without adding any.
        StructValueBuilder strBuilder = new StructValueBuilder(UnionDefinitions.__listInput, converter);
        java.util.List<java.lang.String> result = null;

        // The error list is null because list declares no error types. The cast is unchecked; the
        // value is whatever conversion against __listOutput produced.
        result = (java.util.List<java.lang.String>) 
            invokeMethod(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                UnionDefinitions.__listInput,
                UnionDefinitions.__listOutput,
                null, invocationConfig
            );

        return result;
    }

    /**
     * List all the union structures in the runtime
     *
     * @param asyncCallback Asynchronous callback to be invoked on completion
     * of the operation.
     */
    @Override
    public void list(AsyncCallback<java.util.List<java.lang.String>> asyncCallback) {
        // No overload ambiguity with two arguments, so null needs no cast here.
        list(asyncCallback, null);
    }

    /**
     * List all the union structures in the runtime
     *
     * @param asyncCallback Asynchronous callback to be invoked on completion
     * of the operation.
     * @param invocationConfig Optional invocation configuration. If not
     * passed it defaults to null.
     */
    @Override
    public void list(AsyncCallback<java.util.List<java.lang.String>> asyncCallback, InvocationConfig invocationConfig) {
        // This returns without waiting, and the outcome is delivered only to asyncCallback.
        StructValueBuilder strBuilder = new StructValueBuilder(UnionDefinitions.__listInput, converter);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "list"),
                strBuilder,
                UnionDefinitions.__listInput,
                UnionDefinitions.__listOutput,
                null, invocationConfig, asyncCallback
            );
    }

    /**
     * Get the union info associated with the <code>union_tag_field</code>
     *
     * @param unionTagField Tag field name
     * @return com.vmware.vapi.metadata.union.UnionInfo return value
     * @throws com.vmware.vapi.std.errors.NotFound if the operation invocation fails.
     */
    @Override
    public com.vmware.vapi.metadata.union.UnionInfo get(java.lang.String unionTagField) {
        // The cast picks the InvocationConfig overload over get(String, AsyncCallback), which a
        // bare null would also match.
        return get(unionTagField, (InvocationConfig) null);
    }

    /**
     * Get the union info associated with the <code>union_tag_field</code>
     *
     * @param unionTagField Tag field name
     * @param invocationConfig Optional invocation configuration. If not
     * passed it defaults to null.
     * @return com.vmware.vapi.metadata.union.UnionInfo return value
     * @throws com.vmware.vapi.std.errors.NotFound if the operation invocation fails.
     */
    @Override
    public com.vmware.vapi.metadata.union.UnionInfo get(java.lang.String unionTagField, InvocationConfig invocationConfig) {
        // The key must match __getInput and the name the skeletons extract. A null unionTagField
        // is passed on to the builder unchanged here.
        StructValueBuilder strBuilder = new StructValueBuilder(UnionDefinitions.__getInput, converter);
        strBuilder.addStructField("union_tag_field", unionTagField);
        com.vmware.vapi.metadata.union.UnionInfo result = null;

        // NotFound is the only declared error type for get, matching the server skeletons.
        result = (com.vmware.vapi.metadata.union.UnionInfo) 
            invokeMethod(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                UnionDefinitions.__getInput,
                UnionDefinitions.__getOutput,
                Arrays.<com.vmware.vapi.bindings.type.Type> asList(
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        // Reads the NotFound struct only when resolve() is called.
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }
                ), invocationConfig
            );

        return result;
    }

    /**
     * Get the union info associated with the <code>union_tag_field</code>
     *
     * @param unionTagField Tag field name
     * @param asyncCallback Asynchronous callback to be invoked on completion
     * of the operation.
     */
    @Override
    public void get(java.lang.String unionTagField, AsyncCallback<com.vmware.vapi.metadata.union.UnionInfo> asyncCallback) {
        get(unionTagField, asyncCallback, null);
    }

    /**
     * Get the union info associated with the <code>union_tag_field</code>
     *
     * @param unionTagField Tag field name
     * @param asyncCallback Asynchronous callback to be invoked on completion
     * of the operation.
     * @param invocationConfig Optional invocation configuration. If not
     * passed it defaults to null.
     */
    @Override
    public void get(java.lang.String unionTagField, AsyncCallback<com.vmware.vapi.metadata.union.UnionInfo> asyncCallback, InvocationConfig invocationConfig) {
        // This builds the same input as the synchronous get. The result or error reaches
        // asyncCallback instead of being returned.
        StructValueBuilder strBuilder = new StructValueBuilder(UnionDefinitions.__getInput, converter);
        strBuilder.addStructField("union_tag_field", unionTagField);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "get"),
                strBuilder,
                UnionDefinitions.__getInput,
                UnionDefinitions.__getOutput,
                Arrays.<com.vmware.vapi.bindings.type.Type> asList(
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        // Same lazily resolved NotFound error type as the synchronous call.
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }
                ), invocationConfig, asyncCallback
            );
    }

    /**
     * Get checksum of metadata
     *
     * @return java.lang.String return value
     */
    @Override
    public java.lang.String checksum() {
        // The cast selects the InvocationConfig overload over checksum(AsyncCallback).
        return checksum((InvocationConfig) null);
    }

    /**
     * Get checksum of metadata
     *
     * @param invocationConfig Optional invocation configuration. If not
     * passed it defaults to null.
     * @return java.lang.String return value
     */
    @Override
    public java.lang.String checksum(InvocationConfig invocationConfig) {
        // __checksumInput has no fields, so nothing is added to the builder.
        StructValueBuilder strBuilder = new StructValueBuilder(UnionDefinitions.__checksumInput, converter);
        java.lang.String result = null;

        // There are no declared error types, so the error list is null. The value is converted
        // against __checksumOutput, a string.
        result = (java.lang.String) 
            invokeMethod(
                new MethodIdentifier(ifaceId, "checksum"),
                strBuilder,
                UnionDefinitions.__checksumInput,
                UnionDefinitions.__checksumOutput,
                null, invocationConfig
            );

        return result;
    }

    /**
     * Get checksum of metadata
     *
     * @param asyncCallback Asynchronous callback to be invoked on completion
     * of the operation.
     */
    @Override
    public void checksum(AsyncCallback<java.lang.String> asyncCallback) {
        // Delegates with a null config; two arguments leave no overload ambiguity.
        checksum(asyncCallback, null);
    }

    /**
     * Get checksum of metadata
     *
     * @param asyncCallback Asynchronous callback to be invoked on completion
     * of the operation.
     * @param invocationConfig Optional invocation configuration. If not
     * passed it defaults to null.
     */
    @Override
    public void checksum(AsyncCallback<java.lang.String> asyncCallback, InvocationConfig invocationConfig) {
        // Returns at once, and the checksum string is delivered to asyncCallback.
        StructValueBuilder strBuilder = new StructValueBuilder(UnionDefinitions.__checksumInput, converter);
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "checksum"),
                strBuilder,
                UnionDefinitions.__checksumInput,
                UnionDefinitions.__checksumOutput,
                null, invocationConfig, asyncCallback
            );
    }

    /**
     * Validate the input of the given operation.
     *
     * @param serviceName service_name for the operation
     * @param operationName operation_name for the operation
     * @param operationInput operation_input for the operation
     * @throws com.vmware.vapi.std.errors.InvalidArgument if the operation invocation fails.
     */
    @Override
    public void validate(
                java.lang.String serviceName,
                java.lang.String operationName,
                com.vmware.vapi.data.DataValue operationInput) {
        // The cast selects the InvocationConfig overload, because a bare null would also match the
        // AsyncCallback one.
        validate(serviceName, operationName, operationInput, (InvocationConfig) null);
    }

    /**
     * Validate the input of the given operation.
     *
     * @param serviceName service_name for the operation
     * @param operationName operation_name for the operation
     * @param operationInput operation_input for the operation
     * @param invocationConfig Optional invocation configuration. If not
     * passed it defaults to null.
     * @throws com.vmware.vapi.std.errors.InvalidArgument if the operation invocation fails.
     */
    @Override
    public void validate(
                java.lang.String serviceName,
                java.lang.String operationName,
                com.vmware.vapi.data.DataValue operationInput, InvocationConfig invocationConfig) {
        // All three fields are added, one per key of __validateInput.
        StructValueBuilder strBuilder = new StructValueBuilder(UnionDefinitions.__validateInput, converter);
        strBuilder.addStructField("service_name", serviceName);
        strBuilder.addStructField("operation_name", operationName);
        // operation_input is declared opaque, so any DataValue is accepted for it.
        strBuilder.addStructField("operation_input", operationInput);
        // The return value is discarded because the output type is void. InvalidArgument is the
        // only declared error type.
        invokeMethod(
                new MethodIdentifier(ifaceId, "validate"),
                strBuilder,
                UnionDefinitions.__validateInput,
                UnionDefinitions.__validateOutput,
                Arrays.<com.vmware.vapi.bindings.type.Type> asList(
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            // Reads the InvalidArgument struct only when resolve() is called.
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        }
                    }
                ), invocationConfig
            );
    }

    /**
     * Validate the input of the given operation.
     *
     * @param serviceName service_name for the operation
     * @param operationName operation_name for the operation
     * @param operationInput operation_input for the operation
     * @param asyncCallback Asynchronous callback to be invoked on
     * completion of the operation.
     */
    @Override
    public void validate(
                java.lang.String serviceName,
                java.lang.String operationName,
                com.vmware.vapi.data.DataValue operationInput,
                AsyncCallback<java.lang.Void> asyncCallback) {
        // Delegates with a null config; five arguments leave no overload ambiguity.
        validate(serviceName, operationName, operationInput, asyncCallback, null);
    }

    /**
     * Validate the input of the given operation.
     *
     * @param serviceName service_name for the operation
     * @param operationName operation_name for the operation
     * @param operationInput operation_input for the operation
     * @param asyncCallback Asynchronous callback to be invoked on
     * completion of the operation.
     * @param invocationConfig Optional invocation configuration. If not
     * passed it defaults to null.
     */
    @Override
    public void validate(
                java.lang.String serviceName,
                java.lang.String operationName,
                com.vmware.vapi.data.DataValue operationInput,
                AsyncCallback<java.lang.Void> asyncCallback, InvocationConfig invocationConfig) {
        // The input is built exactly as in the synchronous validate, so both calls send the same
        // struct.
        StructValueBuilder strBuilder = new StructValueBuilder(UnionDefinitions.__validateInput, converter);
        strBuilder.addStructField("service_name", serviceName);
        strBuilder.addStructField("operation_name", operationName);
        strBuilder.addStructField("operation_input", operationInput);
        // Returns at once. Success is a void result delivered to asyncCallback.
        invokeMethodAsync(
                new MethodIdentifier(ifaceId, "validate"),
                strBuilder,
                UnionDefinitions.__validateInput,
                UnionDefinitions.__validateOutput,
                Arrays.<com.vmware.vapi.bindings.type.Type> asList(
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                        }
                    }
                ), invocationConfig, asyncCallback
            );
    }

}
