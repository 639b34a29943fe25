package com.vmware.vapi.internal.core.abort;

import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.data.DataValue;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handle of an abortable request. When the request is aborted before it completes, the
 * decorated handle receives a {@link RequestAbortedException} and anything reported later
 * is dropped; a request which completed first is not affected by an abort.
 *
 * @param <T> type of the result
 */
public class AbortableAsyncHandle<T> extends AsyncHandle<T> implements AbortHandleProvider {

    private final AsyncHandle<T> decorated;
    private final AbortHandle abortHandle;
    private final AtomicBoolean completed = new AtomicBoolean();

    /**
     * @param decorated the handle receiving the outcome
     * @param abortHandle the abort handle of the request
     */
    public AbortableAsyncHandle(AsyncHandle<T> decorated, AbortHandle abortHandle) {
        if (decorated == null || abortHandle == null) {
            throw new IllegalArgumentException("Handle and abort handle must not be null");
        }
        this.decorated = decorated;
        this.abortHandle = abortHandle;
        abortHandle.addAbortListener(new AbortListener() {
            @Override
            public void onAbort() {
                if (completed.compareAndSet(false, true)) {
                    AbortableAsyncHandle.this.decorated.setError(
                            new RequestAbortedException("Request aborted"));
                }
            }
        });
    }

    @Override
    public AbortHandle getAbortHandle() {
        return abortHandle;
    }

    @Override
    public void updateProgress(DataValue progress) {
        if (!completed.get()) {
            decorated.updateProgress(progress);
        }
    }

    @Override
    public void setResult(T result) {
        if (completed.compareAndSet(false, true)) {
            decorated.setResult(result);
        }
    }

    @Override
    public void setError(RuntimeException error) {
        if (completed.compareAndSet(false, true)) {
            decorated.setError(error);
        }
    }
}
