package com.vmware.vapi.util.async;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.data.DataValue;

/**
 * Base for handles which wrap another handle; by default everything is passed on to the
 * decorated handle unchanged.
 *
 * @param <T> type of the result
 */
public abstract class DecoratorAsyncHandle<T> extends AsyncHandle<T> {

    protected final AsyncHandle<T> decorated;

    /**
     * @param decorated the handle to pass everything on to; must not be <code>null</code>
     */
    protected DecoratorAsyncHandle(AsyncHandle<T> decorated) {
        if (decorated == null) {
            throw new IllegalArgumentException("Decorated handle must not be null");
        }
        this.decorated = decorated;
    }

    @Override
    public void updateProgress(DataValue progress) {
        decorated.updateProgress(progress);
    }

    @Override
    public void setResult(T result) {
        decorated.setResult(result);
    }

    @Override
    public void setError(RuntimeException error) {
        decorated.setError(error);
    }
}
