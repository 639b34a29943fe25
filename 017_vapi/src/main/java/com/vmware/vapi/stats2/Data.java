/*
 * Holds one operation-statistics record for a service and operation over a time window. It keeps
 * the count, mean, variance and standard deviation of response times, separately for failed and
 * for successful calls. ServiceTracker.resetAndGet fills it from the operation's two
 * StatisticsSummary.Stats snapshots, and only when at least one of them counted a value.
 * PostRestClient serializes it with Jackson through the JsonProperty names. The class has only
 * getters, so values are fixed at construction.
 */
package com.vmware.vapi.stats2;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.UUID;

/*
 * Represents a VAC data where part of the data are statistics related
 * to a single service and operation for a certain amount of time
 */
public class Data {

    public static final String DEFAULT_VAC_TYPE = "vapi_endpoint_stats";

    /* Fields are accessed through Jackson */
    @JsonProperty("@id")
    private String id;
    @JsonProperty("@type")
    private String type;
    @JsonProperty("start_time")
    private long startTime;
    @JsonProperty("end_time")
    private long endTime;
    @JsonProperty("service")
    private String service;
    @JsonProperty("operation")
    private String operation;
    /**
     * Number of failed calls in the window. ServiceTracker sets it from the failed summary's
     * number of values, so it is zero when only successes occurred.
     */
    @JsonProperty("failed")
    private long failed;
    /**
     * Response times reaching these fields come from StatisticsApiProvider as the nanosecond
     * latency divided by 1000. The means are therefore in microseconds and the variances in
     * microseconds squared.
     */
    @JsonProperty("failed_mean")
    private double failedMean;
    @JsonProperty("failed_variance")
    private double failedVariance;
    @JsonProperty("failed_std_dev")
    private double failedStdDeviation;
    @JsonProperty("successful")
    private long successful;
    @JsonProperty("successful_mean")
    private double successfulMean;
    /**
     * With SumOfSquaresStatisticsSummary the variance is the sum of squares over n minus the
     * squared mean. For example, values 2 and 4 give 20/2 − 9 = 1, so the standard deviation is 1.
     */
    @JsonProperty("successful_variance")
    private double successfulVariance;
    @JsonProperty("successful_std_dev")
    private double successfulStdDeviation;

    /**
     * Assigns a random id: a UUID string with its four hyphens removed, leaving 32 hex characters.
     */
    public Data(String type,
                Date startTime,
                Date endTime,
                String service,
                String operation,
                long failed,
                double failedMean,
                double failedVariance,
                double failedStdDeviation,
                long successful,
                double successfulMean,
                double successfulVariance,
                double successfulStdDeviation){
        this(UUID.randomUUID().toString().replaceAll("-", ""), type, startTime,
             endTime, service, operation, failed,failedMean, failedVariance,
             failedStdDeviation, successful, successfulMean, successfulVariance,
             successfulStdDeviation);
    }

    /**
     * Stores the id as given and converts both dates to epoch milliseconds, so a null date throws
     * NullPointerException.
     */
    public Data(String id,
            String type,
            Date startTime,
            Date endTime,
            String service,
            String operation,
            long failed,
            double failedMean,
            double failedVariance,
            double failedStdDeviation,
            long successful,
            double successfulMean,
            double successfulVariance,
            double successfulStdDeviation){
        this.id = id;
        this.type = type != null ? type : DEFAULT_VAC_TYPE;
        this.startTime = startTime.getTime();
        this.endTime = endTime.getTime();
        this.service = service;
        this.operation = operation;
        this.failed = failed;
        this.failedMean = failedMean;
        this.failedVariance  = failedVariance;
        this.failedStdDeviation = failedStdDeviation;
        this.successful = successful;
        this.successfulMean = successfulMean;
        this.successfulVariance = successfulVariance;
        this.successfulStdDeviation = successfulStdDeviation;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getService() {
        return service;
    }

    public String getOperation() {
        return operation;
    }

    public long getFailed() {
        return failed;
    }

    public double getFailedMean() {
        return failedMean;
    }

    public double getFailedVariance() {
        return failedVariance;
    }

    public double getFailedStdDeviation() {
        return failedStdDeviation;
    }

    public long getSuccessful() {
        return successful;
    }

    public double getSuccessfulMean() {
        return successfulMean;
    }

    public double getSuccessfulVariance() {
        return successfulVariance;
    }

    public double getSuccessfulStdDeviation() {
        return successfulStdDeviation;
    }

}
