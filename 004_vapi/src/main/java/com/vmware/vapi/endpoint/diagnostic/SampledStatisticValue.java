/*
 * Running statistics of long samples, kept in synchronized fields. Each addValue updates count,
 * total, minimum, maximum and last value together, and average is derived on read.
 */
package com.vmware.vapi.endpoint.diagnostic;

/**
 * Statistics of sampled values (e.g. durations in milliseconds): count, total, minimum, maximum,
 * average and last value. Exposed through JMX.
 */
public class SampledStatisticValue implements DiagnosticValue<Long> {

    private long count;
    private long total;
    private long min;
    private long max;
    private long last;

    @Override
    public synchronized void addValue(Long value) {
        // Unboxing throws NullPointerException if value is null.
        long v = value;
        // The count check makes the first value set both min and max. For example, adding 5, 3 and
        // 8 gives min 3, max 8, total 16 and average 16/3, about 5.33.
        if (count == 0 || v < min) {
            min = v;
        }
        if (count == 0 || v > max) {
            max = v;
        }
        count++;
        total += v;
        last = v;
    }

    @Override
    public synchronized void reset() {
        // Resets every field to zero, so the getters read exactly as on a new instance.
        count = 0;
        total = 0;
        min = 0;
        max = 0;
        last = 0;
    }

    public synchronized long getCount() {
        return count;
    }

    public synchronized long getTotal() {
        return total;
    }

    public synchronized long getMin() {
        return min;
    }

    public synchronized long getMax() {
        return max;
    }

    public synchronized long getLast() {
        return last;
    }

    public synchronized double getAverage() {
        // Returns 0 when there are no samples, so no division by zero occurs.
        return count == 0 ? 0 : (double) total / count;
    }
}
