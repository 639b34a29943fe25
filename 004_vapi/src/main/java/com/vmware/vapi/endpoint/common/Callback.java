package com.vmware.vapi.endpoint.common;

/**
 * Receives the outcome of an asynchronous operation: exactly one of the two methods is called.
 *
 * @param <T> type of the result
 */
public interface Callback<T> {

    /**
     * @param result the result of the operation
     */
    void onResult(T result);

    /**
     * @param error the failure of the operation
     */
    void onError(RuntimeException error);
}
