/*
 * Holds named diagnostic counters and sends updates to them through the executor. Increment,
 * decrement, record, sample and the stop and split of a returned stop watch all go through
 * addValueInt, which looks up the counter on the calling thread and throws
 * IllegalArgumentException for an unknown name before queueing the update. setDiagnosticValues
 * must be called before registerCounter, since it creates the map that registration writes into.
 */
package com.vmware.vapi.endpoint.diagnostic.impl;

import com.vmware.vapi.endpoint.diagnostic.DiagnosticLogger;
import com.vmware.vapi.endpoint.diagnostic.DiagnosticValue;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.apache.commons.lang.time.StopWatch;

/**
 * Diagnostic logger implementation.
 */
public class DiagnosticLoggerImpl implements DiagnosticLogger {

    private Executor executor;
    private Map<String, DiagnosticValue<?>> diagnosticValues;

    /**
     * {@inheritDoc}
     */
    @Override
    public void decrement(String counter) {
        addValueInt(counter, -1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void decrement(String counter, long delta) {
        // Negating the delta turns a decrement of 5 into an update of -5.
        addValueInt(counter, -delta);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void increment(String counter) {
        addValueInt(counter, 1L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void increment(String counter, long delta) {
        addValueInt(counter, delta);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StopWatch createStopWatch(final String key) {
        // Checking at creation makes an unknown key fail right away rather than at stop;
        // DiagnosticApiProvider relies on this exception to fall back to its generic key.
        if (!diagnosticValues.containsKey(key)) {
            throwMissingCounter(key);
        }
        return new StopWatch() {

            @Override
            public void stop() {
                super.stop();
                // getTime is the elapsed milliseconds since start, so a watch stopped after 120 ms
                // adds 120.
                addValueInt(key, getTime());
            }

            @Override
            public void split() {
                super.split();
                // The split time is measured from start, so splits at 50 ms and 80 ms add 50 and
                // then 80, not 50 and 30.
                addValueInt(key, getSplitTime());
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset(String key) {
        @SuppressWarnings("unchecked")
        final DiagnosticValue<Object> diagnosticValue =
                (DiagnosticValue<Object>) retrieveCounter(key);
        // The counter is looked up before queueing so a missing key throws to the caller; where
        // the reset lands among pending updates depends on the executor's ordering.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                diagnosticValue.reset();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void record(String key, Object value) {
        addValueInt(key, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sample(String key, long value) {
        addValueInt(key, value);
    }

    /**
     * Sets the executor.
     *
     * @param executor The task executor.
     */
    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Sets the diagnostic values.
     *
     * @param diagnosticValues diagnostic values indexed by counter name.
     */
    public void setDiagnosticValues(Map<String, DiagnosticValue<?>> diagnosticValues) {
        // Keep an own copy of the given map
        this.diagnosticValues = new HashMap<>(diagnosticValues);
    }

    /**
     * Registers a JMX counter to the provided key.
     *
     * @param counterKey Name of the counter.
     * @param diagnosticValue {@link DiagnosticValue} instance.
     */
    public void registerCounter(String counterKey, DiagnosticValue<?> diagnosticValue) {
        // Registers into the copied map, so a later setDiagnosticValues call drops counters added
        // here.
        diagnosticValues.put(counterKey, diagnosticValue);
    }

    private <T> void addValueInt(String key, final T value) {
        @SuppressWarnings("unchecked")
        final DiagnosticValue<T> diagnosticValue =
                (DiagnosticValue<T>) retrieveCounter(key);
        // The update runs asynchronously, so the caller may return before the value is added.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                diagnosticValue.addValue(value);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> DiagnosticValue<T> retrieveCounter(String key) {
        final DiagnosticValue<T> diagnosticValue = (DiagnosticValue<T>) diagnosticValues
                .get(key);
        if (diagnosticValue == null) {
            throwMissingCounter(key);
        }
        return diagnosticValue;
    }

    private void throwMissingCounter(String key) {
        String errorMessage = MessageFormat.format("Invalid counter name \"{0}\". Make sure the "
                                    + "counter is registered in the logger.", key);
        throw new IllegalArgumentException(errorMessage);
    }
}
