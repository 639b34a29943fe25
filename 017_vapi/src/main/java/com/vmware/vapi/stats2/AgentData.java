/*
 * Holds one agent-usage record: how many requests carried a given client value during one time
 * window. Jackson serializes it under the annotated property names. StringCounter.resetAndGet
 * builds one record for each key with a non-zero count, and PostRestClient writes it into the JSON
 * array it posts.
 */
package com.vmware.vapi.stats2;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.UUID;

/**
 * Represents a VAC data with the data related to an agent.
 */
public class AgentData {

    public static final String DEFAULT_VAC_TYPE = "vapi_endpoint_agent_usage";

    /* Fields are accessed through Jackson */
    @JsonProperty("@id")
    private String id;
    @JsonProperty("@type")
    private String type;
    @JsonProperty("start_time")
    private long startTime;
    @JsonProperty("end_time")
    private long endTime;
    @JsonProperty("client_type")
    private String agent;
    @JsonProperty("num_requests")
    private long requests;

    public AgentData(String type, Date startTime, Date endTime, String agent, long requests) {
        // Generates the id from a random UUID with its hyphens stripped, which leaves 32 hex
        // characters.
        this(UUID.randomUUID().toString().replaceAll("-", ""), type, startTime, endTime, agent, requests);
    }

    public AgentData(String id, String type, Date startTime, Date endTime, String agent,
                     long requests){
        this.id = id;
        this.type = type != null ? type : DEFAULT_VAC_TYPE;
        // Both dates are stored as epoch milliseconds, so a null date throws NullPointerException.
        // A null type falls back to DEFAULT_VAC_TYPE.
        this.startTime = startTime.getTime();
        this.endTime = endTime.getTime();
        this.agent = agent;
        this.requests = requests;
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

    public String getAgent() {
        return agent;
    }

    public long getRequests() {
        return requests;
    }
}
