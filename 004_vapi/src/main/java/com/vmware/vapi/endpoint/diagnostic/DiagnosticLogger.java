package com.vmware.vapi.endpoint.diagnostic;

import org.apache.commons.lang.time.StopWatch;

/**
 * Records diagnostic data in named counters.
 */
public interface DiagnosticLogger {

    void decrement(String counter);

    void decrement(String counter, long delta);

    void increment(String counter);

    void increment(String counter, long delta);

    /**
     * @return a stop watch that adds the measured time to the counter when stopped or split
     * @throws IllegalArgumentException if no counter has that name
     */
    StopWatch createStopWatch(String counter);

    void reset(String counter);

    void record(String counter, Object value);

    void sample(String counter, long value);
}
