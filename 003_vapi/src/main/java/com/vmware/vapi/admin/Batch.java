/*
 * Client-side contract for a batch service with five operations: create, execute, destroy,
 * getStatus and getResult. Each operation comes in four overloads: a blocking call, a blocking
 * call that also takes an InvocationConfig, and the same two with an AsyncCallback that receives
 * the result instead of a return value. create yields a String, and every other operation takes a
 * String id as its first argument. The server side of the same five operations is BatchProvider,
 * which BatchApiInterface calls.
 */
package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

public interface Batch
    extends com.vmware.vapi.bindings.Service, BatchTypes {
    public String create();

    public String create(
            InvocationConfig _invocationConfig);

    public void create(
            AsyncCallback<String> _callback);

    public void create(
            AsyncCallback<String> _callback,
            InvocationConfig _invocationConfig);

    /**
     * ops is a list of BatchTypes.Operation values. The async overloads report completion through
     * AsyncCallback<Void> because execute has no result value.
     */
    public void execute(
            String id,
            List<BatchTypes.Operation> ops);

    public void execute(
            String id,
            List<BatchTypes.Operation> ops,
            InvocationConfig _invocationConfig);

    public void execute(
            String id,
            List<BatchTypes.Operation> ops,
            AsyncCallback<Void> _callback);

    public void execute(
            String id,
            List<BatchTypes.Operation> ops,
            AsyncCallback<Void> _callback,
            InvocationConfig _invocationConfig);

    public void destroy(
            String id);

    public void destroy(
            String id,
            InvocationConfig _invocationConfig);

    public void destroy(
            String id,
            AsyncCallback<Void> _callback);

    public void destroy(
            String id,
            AsyncCallback<Void> _callback,
            InvocationConfig _invocationConfig);

    public BatchTypes.Status getStatus(
            String id);

    public BatchTypes.Status getStatus(
            String id,
            InvocationConfig _invocationConfig);

    public void getStatus(
            String id,
            AsyncCallback<BatchTypes.Status> _callback);

    public void getStatus(
            String id,
            AsyncCallback<BatchTypes.Status> _callback,
            InvocationConfig _invocationConfig);

    /**
     * opIds is sent as the op_ids string list of the get_result input. The answer is a BatchResult
     * holding a results list and a batch_status.
     */
    public BatchTypes.BatchResult getResult(
            String id,
            List<String> opIds);

    public BatchTypes.BatchResult getResult(
            String id,
            List<String> opIds,
            InvocationConfig _invocationConfig);

    public void getResult(
            String id,
            List<String> opIds,
            AsyncCallback<BatchTypes.BatchResult> _callback);

    public void getResult(
            String id,
            List<String> opIds,
            AsyncCallback<BatchTypes.BatchResult> _callback,
            InvocationConfig _invocationConfig);
}
