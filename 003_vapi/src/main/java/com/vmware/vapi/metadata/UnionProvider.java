package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Interface to be implemented by provider for the
 * <code>com.vmware.vapi.metadata.union</code> interface. Unions
 * in vAPI are a way to specify types with variants. Based on values
 * of a specific subset of fields, called discriminant fields, the
 * union will have a specific set of fields. A union is a different
 * type from a regular struct even if they have the same fields.
 */
public interface UnionProvider extends com.vmware.vapi.bindings.Service, UnionTypes {
    /**
     * List all the union structures in the runtime
     *
     * @param ctx Async context for the invocation.
     */
    public void list(AsyncContext<java.util.List<java.lang.String>> ctx);

    /**
     * Get the union info associated with the <code>union_tag_field</code>
     *
     * @param unionTagField Tag field name
     * @param ctx Async context for the invocation.
     */
    public void get(java.lang.String unionTagField, AsyncContext<com.vmware.vapi.metadata.union.UnionInfo> ctx);

    /**
     * Get checksum of metadata
     *
     * @param ctx Async context for the invocation.
     */
    public void checksum(AsyncContext<java.lang.String> ctx);

    /**
     * Validate the input of the given operation.
     *
     * @param serviceName service_name for the operation
     * @param operationName operation_name for the operation
     * @param operationInput operation_input for the operation
     * @param ctx Async context for the invocation.
     */
    public void validate(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, AsyncContext<java.lang.Void> ctx);
}
