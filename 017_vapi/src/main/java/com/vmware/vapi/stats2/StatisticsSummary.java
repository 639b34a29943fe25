/*
 * Defines a running summary of response times, with Stats as the read-only snapshot that
 * getStatsAndReset hands out. ServiceTracker reads the number of values, mean, variance and
 * standard deviation from these snapshots to fill Data. SumOfSquaresStatisticsSummary derives them
 * from running sums.
 */
package com.vmware.vapi.stats2;

public interface StatisticsSummary {

    void updateStats(long responseTime);
    void reset();

    /**
     * Returns the values after post-processing and resets the stats summary.
     * Resets the stats at the same time.
     *
     * @return the values after post-processing.
     */
    Stats getStatsAndReset();

    double getMean();

    double getVariance();

    double getStandardDeviation();

    long getNumberOfValues();

    class Stats {
        private long numberOfValues;
        private double mean;
        private double variance;
        private double standardDeviation;

        /**
         * The first argument is stored as the number of values. When both an operation's snapshots
         * have a count of 0, ServiceTracker produces no Data for it.
         */
        public Stats(long numberOfFields,
                     double mean,
                     double variance,
                     double standardDeviation) {
            this.numberOfValues = numberOfFields;
            this.mean = mean;
            this.variance = variance;
            this.standardDeviation = standardDeviation;
        }

        public long getNumberOfValues() {
            return numberOfValues;
        }

        public double getMean() {
            return mean;
        }

        public double getVariance() {
            return variance;
        }

        public double getStandardDeviation() {
            return standardDeviation;
        }
    }
}
