package com.vmware.vapi.internal.util.async;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.util.async.DecoratorAsyncHandle;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handle which enforces the handle contract on its caller: progress only before
 * completion, and exactly one of result or error. Calls that break the contract fail with
 * {@link IllegalStateException} and do not reach the decorated handle.
 *
 * @param <T> type of the result
 */
public final class StrictAsyncHandle<T> extends DecoratorAsyncHandle<T> {

    private static final Logger logger = LoggerFactory.getLogger(StrictAsyncHandle.class);

    private final AtomicBoolean completed = new AtomicBoolean();

    /**
     * @param decorated the handle that receives the calls which respect the contract
     */
    public StrictAsyncHandle(AsyncHandle<T> decorated) {
        super(decorated);
    }

    @Override
    public void updateProgress(DataValue progress) {
        if (completed.get()) {
            throw violation("Progress update after completion");
        }
        decorated.updateProgress(progress);
    }

    @Override
    public void setResult(T result) {
        if (!completed.compareAndSet(false, true)) {
            throw violation("Result set after completion");
        }
        decorated.setResult(result);
    }

    @Override
    public void setError(RuntimeException error) {
        if (!completed.compareAndSet(false, true)) {
            throw violation("Error set after completion");
        }
        decorated.setError(error);
    }

    private static IllegalStateException violation(String message) {
        IllegalStateException ex = new IllegalStateException(message);
        logger.error(message, ex);
        return ex;
    }
}
