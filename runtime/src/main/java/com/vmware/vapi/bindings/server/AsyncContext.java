package com.vmware.vapi.bindings.server;

import com.vmware.vapi.std.Progress;

/**
 * Completion handle of an asynchronous provider implementation: the implementation reports
 * progress and then one result or error. Only the first outcome counts.
 *
 * @param <T> result type
 */
public abstract class AsyncContext<T> {

    /**
     * @return context of the call
     */
    public abstract InvocationContext getInvocationContext();

    /**
     * @param progress progress of the call
     */
    public abstract void updateProgress(Progress progress);

    /**
     * @param result result of the call
     */
    public abstract void setResult(T result);

    /**
     * @param error error of the call; API errors are sent as they are, other exceptions as
     *        internal server errors
     */
    public abstract void setError(RuntimeException error);
}
