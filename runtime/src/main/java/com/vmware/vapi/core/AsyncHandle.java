package com.vmware.vapi.core;

import com.vmware.vapi.data.DataValue;

/**
 * Receives the outcome of an asynchronous operation: any number of progress updates,
 * followed by exactly one result or error.
 *
 * @param <T> type of the result
 */
public abstract class AsyncHandle<T> {

    /**
     * Reports progress of the operation.
     *
     * @param progress progress data
     */
    public abstract void updateProgress(DataValue progress);

    /**
     * Completes the operation with a result.
     *
     * @param result the result
     */
    public abstract void setResult(T result);

    /**
     * Completes the operation with a runtime failure which is not an operation result.
     *
     * @param error the failure
     */
    public abstract void setError(RuntimeException error);
}
