/*
 * Keeps a running mean and sum of squared deviations, updated one value at a time, so population
 * variance and standard deviation come without storing samples; getStatsAndReset snapshots and
 * clears under one lock.
 */
package com.vmware.vapi.stats2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A class for calculating statistics, using the Welford Algorithm
 * for calculating the variance
 *
 */
public class WelfordStatisticsSummary implements StatisticsSummary {

    private double mean = 0.0;
    /**
     * Holds the sum of squared deviations; getVariance divides it by the count.
     */
    private double variance = 0.0;
    private AtomicLong numberOfValues = new AtomicLong();

    @Override
    public synchronized void updateStats(long value) {
        // The Welford algorithm for calculating the Variance
        countValue();
        double newMean = mean + (value - mean) / numberOfValues.get();
        // Needs both old and new mean, so it must run before mean is replaced. Example: 2 then 4
        // gives mean 3, sum 2, variance 1.
        variance = variance + (value - mean) * (value - newMean);
        mean = newMean;
    }

    @Override
    public synchronized double getMean() {
        return mean;
    }

    @Override
    public synchronized double getVariance() {
        // With zero or one value, variance is 0.
        if (numberOfValues.get() > 1) {
            return variance / numberOfValues.get();
        }
        return 0.0;
    }

    @Override
    public double getStandardDeviation() {
        return Math.sqrt(getVariance());
    }

    @Override
    public long getNumberOfValues() {
        return numberOfValues.get();
    }

    @Override
    public synchronized void reset() {
        mean = 0.0;
        variance = 0.0;
        numberOfValues.set(0);
    }

    @Override
    public synchronized Stats getStatsAndReset() {
        Stats result = new Stats(getNumberOfValues(), getMean(),
                getVariance(), getStandardDeviation());
        reset();
        return result;
    }

    private void countValue() {
        numberOfValues.incrementAndGet();
    }
}
