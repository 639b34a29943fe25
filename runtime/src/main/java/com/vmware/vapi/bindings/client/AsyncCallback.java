package com.vmware.vapi.bindings.client;

import com.vmware.vapi.std.Progress;

/**
 * Receives the outcome of an asynchronous stub invocation: progress updates, then exactly one
 * result or error.
 *
 * @param <T> result type
 */
public abstract class AsyncCallback<T> {

    /**
     * Called for each progress update reported by the provider. Does nothing by default.
     *
     * @param progress progress
     */
    public void onProgress(Progress progress) {
    }

    /**
     * @param result result of the invocation
     */
    public abstract void onResult(T result);

    /**
     * @param error error of the invocation; an {@link com.vmware.vapi.bindings.ApiError} for
     *        errors reported by the provider
     */
    public abstract void onError(RuntimeException error);
}
