package com.vmware.vapi.stats2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * An attempt to use sum of values and sum of their squares to do the statistics math.
 * Some precision issues but with pretty good performance.
 */
public class SumOfSquaresStatisticsSummary implements StatisticsSummary {

    /**
     * Keeps the running sum, the sum of squares and the count of values. Variance is computed as
     * E[x²] − mean², so it is a population variance.
     */
    private AtomicLong sum = new AtomicLong();
    private AtomicLong squareSum = new AtomicLong();
    private AtomicLong numberOfValues = new AtomicLong();

    @Override
    public synchronized void updateStats(long responseTime) {
        countValue();
        sum.addAndGet(responseTime);
        // The square must fit in a long, which holds only for values below about 3.03e9.
        squareSum.addAndGet(responseTime * responseTime);
    }

    @Override
    public long getNumberOfValues() {
        return numberOfValues.get();
    }

    @Override
    public synchronized double getMean() {
        // With no values recorded this is 0/0.0, which gives NaN; the same holds for the variance
        // and the standard deviation.
        return sum.get() / (double) getNumberOfValues();
    }

    @Override
    public synchronized double getVariance() {
        // Example: for the values 2 and 4, sum=6, squareSum=20 and n=2, so mean=3 and
        // variance=20/2−9=1.
        return squareSum.get() / (double) getNumberOfValues() - Math.pow(getMean(), 2);
    }

    @Override
    public double getStandardDeviation() {
        return Math.sqrt(getVariance());
    }

    @Override
    public void reset() {
        // Fresh AtomicLongs replace the old ones instead of setting them to zero.
        sum = new AtomicLong(0);
        squareSum = new AtomicLong(0);
        numberOfValues = new AtomicLong();
    }

    /**
     * Returns the summary of the statistics into an object and resets the summary.
     *
     * @return summarized values for the statistics.
     */
    public synchronized StatisticsSummary.Stats getStatsAndReset() {
        // Synchronized together with updateStats, so the snapshot and the reset see one consistent
        // set of values.
        StatisticsSummary.Stats result = new StatisticsSummary.Stats(getNumberOfValues(),
                                                                     getMean(),
                                                                     getVariance(),
                                                                     getStandardDeviation());
        reset();
        return result;
    }

    private void countValue() {
        this.numberOfValues.incrementAndGet();
    }
}
