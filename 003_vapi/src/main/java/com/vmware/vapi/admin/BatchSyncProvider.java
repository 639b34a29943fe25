package com.vmware.vapi.admin;

/**
 * Contract for the server-side batch implementation. The id returned by create is the id the other
 * methods take. Every method also receives the InvocationContext of the call. A RuntimeException
 * thrown here is turned into an error result by BatchSyncApiInterface rather than propagating to
 * the client.
 */
public interface BatchSyncProvider
    extends com.vmware.vapi.bindings.Service, BatchTypes
{
    /**
     * Creates a batch request context.
     * @return String
     * @param  ctx
     *                      {@link com.vmware.vapi.bindings.server.InvocationContext} InvocationContext object describing the runtime
     *                      execution environment of the method call.
     */
    public String
    create(com.vmware.vapi.bindings.server.InvocationContext ctx);

    /**
     * Executes the operations in the batch.
     * @param  id
     *                      The id of the batch request context.
     * @param  ops
     *                      The list of the operations to be performed.
     * @param  ctx
     *                      {@link com.vmware.vapi.bindings.server.InvocationContext} InvocationContext object describing the runtime
     *                      execution environment of the method call.
     */
    public void
    execute(String id,
            java.util.List<Operation> ops,
            com.vmware.vapi.bindings.server.InvocationContext ctx);

    /**
     * Destroys a batch request context.
     * @param  id
     *                      The id of the batch request context.
     * @param  ctx
     *                      {@link com.vmware.vapi.bindings.server.InvocationContext} InvocationContext object describing the runtime
     *                      execution environment of the method call.
     */
    public void
    destroy(String id,
            com.vmware.vapi.bindings.server.InvocationContext ctx);

    /**
     * Returns the status of a batch request context.
     * @return Status
     * @param  id
     *                      The id of the batch request context.
     * @param  ctx
     *                      {@link com.vmware.vapi.bindings.server.InvocationContext} InvocationContext object describing the runtime
     *                      execution environment of the method call.
     */
    public Status
    getStatus(String id,
              com.vmware.vapi.bindings.server.InvocationContext ctx);

    /**
     * Returns the operation results.
     * @return BatchResult
     * @param  id
     *                      The id of the batch request context.
     * @param  opIds
     *                      The list of the operation identifiers.
     * @param  ctx
     *                      {@link com.vmware.vapi.bindings.server.InvocationContext} InvocationContext object describing the runtime
     *                      execution environment of the method call.
     */
    public BatchResult
    getResult(String id,
              java.util.List<String> opIds,
              com.vmware.vapi.bindings.server.InvocationContext ctx);
}
