package com.vmware.vapi.test.interposer;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Asynchronous server contract called by PostInterposerServiceApiInterface. Returning from
 * interpose does not complete the call. The handler must be finished with success or setException.
 */
public interface PostInterposerServiceProvider extends Service, PostInterposerServiceTypes {
    /**
     * PostInterposer service operation
     *
     * @param invocationRequest Invocation request.
     * @param invocationResult Invocation result.
     * @param handler Asynchronous callback that will be invoked when the operation execution is
     * complete.
     * @throws com.vmware.vapi.std.errors.NotAllowedInCurrentState Not allowed in current state
     * @see com.vmware.vapi.bindings.server.AsyncContext Tasks can throw checked exceptions using
     * AsyncContext.setException And return values using AsyncContext.success
     */
    public void interpose(Structure invocationRequest, Structure invocationResult,
                          AsyncContext<Void> handler);
}
