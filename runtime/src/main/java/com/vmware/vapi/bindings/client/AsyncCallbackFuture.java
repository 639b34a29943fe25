/*
 * Turns the callback into a one-shot Future. The first of onResult or onError stores its outcome
 * under a lock and releases a one-count latch; later calls are ignored. get waits on the latch,
 * then returns the result or throws the error wrapped in ExecutionException. Progress updates are
 * dropped and cancellation is refused.
 */
package com.vmware.vapi.bindings.client;

import com.vmware.vapi.std.Progress;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Callback that is also a {@link Future}: {@link #get()} waits for the result and throws the
 * error as the cause of an {@link ExecutionException}. Only the first outcome is kept.
 *
 * @param <T> result type
 */
public class AsyncCallbackFuture<T> extends AsyncCallback<T> implements Future<T> {

    private final CountDownLatch done = new CountDownLatch(1);
    private final Object lock = new Object();
    /**
     * A flag is used rather than a null check, because null is a valid result.
     */
    private boolean completed;
    private T result;
    private RuntimeException error;

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onResult(T result) {
        // Checking and setting under one lock guarantees that exactly one outcome is stored even
        // when callbacks race.
        synchronized (lock) {
            if (completed) {
                return;
            }
            this.result = result;
            completed = true;
        }
        // countDown happens after the outcome is stored, so a thread released from await sees it;
        // outcome also reads under the lock.
        done.countDown();
    }

    @Override
    public void onError(RuntimeException error) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            this.error = error;
            completed = true;
        }
        done.countDown();
    }

    /**
     * Cancellation is not supported; always returns false.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        done.await();
        return outcome();
    }

    @Override
    public T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // await returns false on timeout; for example, get(5, SECONDS) with no outcome throws "No
        // result within 5 SECONDS".
        if (!done.await(timeout, unit)) {
            throw new TimeoutException("No result within " + timeout + " " + unit);
        }
        return outcome();
    }

    private T outcome() throws ExecutionException {
        synchronized (lock) {
            // The error is checked first. With no error, the stored result is returned even if it
            // is null.
            if (error != null) {
                throw new ExecutionException(error);
            }
            return result;
        }
    }
}
