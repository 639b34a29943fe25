package com.vmware.vapi.endpoint.diagnostic;

/**
 * A diagnostic counter that accumulates values.
 *
 * @param <T> type of the values
 */
public interface DiagnosticValue<T> {

    /**
     * Adds a value to the counter.
     */
    void addValue(T value);

    /**
     * Clears the counter.
     */
    void reset();
}
