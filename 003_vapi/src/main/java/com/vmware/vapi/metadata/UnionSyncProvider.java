package com.vmware.vapi.metadata;

import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * Synchronous interface to be implemented by provider for the
 * <code>com.vmware.vapi.metadata.union</code> interface. Unions
 * in vAPI are a way to specify types with variants. Based on values
 * of a specific subset of fields, called discriminant fields, the
 * union will have a specific set of fields. A union is a different
 * type from a regular struct even if they have the same fields.
 * <p>
 * NOTE: This interface has the same semantics as the
 * {@link UnionProvider} except for the fact that it is
 * synchronous.
 */
public interface UnionSyncProvider extends com.vmware.vapi.bindings.Service, UnionTypes {
    /**
     * List all the union structures in the runtime
     *
     * @param ctx Method invocation context for the invocation.
     * @return java.util.List<java.lang.String> Result of the invocation.
     */
    public java.util.List<java.lang.String> list(InvocationContext ctx);

    /**
     * Get the union info associated with the <code>union_tag_field</code>
     *
     * @param unionTagField Tag field name
     * @param ctx Method invocation context for the invocation.
     * @return com.vmware.vapi.metadata.union.UnionInfo Result of the invocation.
     */
    public com.vmware.vapi.metadata.union.UnionInfo get(java.lang.String unionTagField, InvocationContext ctx);

    /**
     * Get checksum of metadata
     *
     * @param ctx Method invocation context for the invocation.
     * @return java.lang.String Result of the invocation.
     */
    public java.lang.String checksum(InvocationContext ctx);

    /**
     * Validate the input of the given operation.
     *
     * @param serviceName service_name for the operation
     * @param operationName operation_name for the operation
     * @param operationInput operation_input for the operation
     * @param ctx Method invocation context for the invocation.
     */
    public void validate(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, InvocationContext ctx);
}
