package com.vmware.vapi.router.diagnostics.impl;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * {@link ConcurrentLinkedDeque} traverses all elements on a {@link #size()} operation. The additional {@link #size} field in
 * this deque allows us to avoid traversals in exchange for slight memory overhead
 *
 * @param <T>
 *            type of elements
 */
public class SizeTrackingConcurrentDeque<T> extends ConcurrentLinkedDeque<T> {

    /**
     * Changes only through push and pollLast. size() reports this field and does not traverse the
     * nodes.
     */
    private int size;
    private int maxSize;

    private static final long serialVersionUID = -682564923217547967L;

    public SizeTrackingConcurrentDeque(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public void push(T o) {

        // Rejects the push instead of dropping the oldest element, so callers must pollLast first
        // once the limit is reached.
        if (size >= maxSize) {
            throw new IllegalStateException("pushing another element would exceed max size: " + maxSize);
        }

        size++;
        super.push(o);
    }

    @Override
    public T pollLast() {

        T removed = super.pollLast();
        // Decrements after every pollLast call.
        size--;

        return removed;
    }

    @Override
    public int size() {
        return size;
    }

}
