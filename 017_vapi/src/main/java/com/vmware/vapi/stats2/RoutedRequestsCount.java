/*
 * Holds how many requests RoutedRequestsCounter counted in one time window, as its resetAndGet
 * produces. Jackson serializes it under the annotated names. PostRestClient adds it to the posted
 * array only when count is not zero.
 */
package com.vmware.vapi.stats2;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.UUID;

/**
 * Represents the value counting how many times for the time period [start time, end time] an
 * action has been done.
 */
public class RoutedRequestsCount {

    public static final String DEFAULT_VAC_TYPE = "vapi_endpoint_routed_requests";

    /* Fields are accessed through Jackson */
    @JsonProperty("@id")
    private String id;
    @JsonProperty("@type")
    private String type;
    @JsonProperty("start_time")
    private long startTime;
    @JsonProperty("end_time")
    private long endTime;
    @JsonProperty("count")
    private long count;

    public RoutedRequestsCount(String id, String type, Date startTime, Date endTime, long count) {
        this.id = id;
        this.type = type != null ? type : DEFAULT_VAC_TYPE;
        // Dates are stored as epoch milliseconds, so a null date throws NullPointerException here.
        this.startTime = startTime.getTime();
        this.endTime = endTime.getTime();
        this.count = count;
    }

    public RoutedRequestsCount(String type, Date startTime, Date endTime, long count) {
        // Random id: a UUID string with its hyphens removed, which leaves 32 hex characters.
        this(UUID.randomUUID().toString().replaceAll("-", ""), type, startTime, endTime, count);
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

    public long getCount() {
        return count;
    }
}
