package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Client view of post_interposer_service. Both arguments are generic Structure values. The server
 * definitions check them against the fields of the standard invocation request and result types.
 * NotAllowedInCurrentState is the only declared error.
 */
public interface PostInterposerService extends Service, PostInterposerServiceTypes {
    /**
     * PostInterposer service operation
     *
     * @param invocationRequest Invocation request.
     * @param invocationResult Invocation result.
     * @throws com.vmware.vapi.std.errors.NotAllowedInCurrentState Not allowed in current state
     */
    public void interpose(Structure invocationRequest, Structure invocationResult);

    /**
     * PostInterposer service operation
     *
     * @param invocationRequest Invocation request.
     * @param invocationResult Invocation result.
     * @param ctx Runtime execution context for the operation.
     * @throws com.vmware.vapi.std.errors.NotAllowedInCurrentState Not allowed in current state
     */
    public void interpose(Structure invocationRequest, Structure invocationResult,
                          InvocationConfig ctx);

    /**
     * PostInterposer service operation
     *
     * @param invocationRequest Invocation request.
     * @param invocationResult Invocation result.
     * @param callback Asynchronous callback that will be invoked when the operation execution is
     * complete.
     * @throws com.vmware.vapi.std.errors.NotAllowedInCurrentState Not allowed in current state
     */
    public void interpose(Structure invocationRequest, Structure invocationResult,
                          AsyncCallback<Void> callback);

    /**
     * PostInterposer service operation
     *
     * @param invocationRequest Invocation request.
     * @param invocationResult Invocation result.
     * @param callback Asynchronous callback that will be invoked when the operation execution is
     * complete.
     * @param ctx Runtime execution context for the operation.
     * @throws com.vmware.vapi.std.errors.NotAllowedInCurrentState Not allowed in current state
     */
    public void interpose(Structure invocationRequest, Structure invocationResult,
                          AsyncCallback<Void> callback, InvocationConfig ctx);
}
