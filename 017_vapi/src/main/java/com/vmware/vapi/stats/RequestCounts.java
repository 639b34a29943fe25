/*
 * Keeps per-operation request tallies in three concurrent maps, for received, failed and
 * successful requests. Keys join the counter name, the operation id and a suffix, for example
 * name/op/numberOfFailedRequests. createEntriesForOperation must run for an operation before any
 * increment method is called with the same id, because the increments only look up an existing
 * AtomicLong and never create one. The getters return the live maps, so readers see counts as they
 * change.
 */
package com.vmware.vapi.stats;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class RequestCounts {
    /**
     * Keys end in /numberOfReceivedRequests; values are AtomicLong instances updated in place
     * rather than replaced.
     */
    private ConcurrentHashMap<String, AtomicLong> receivedRequestsPerOperation;
    private ConcurrentHashMap<String, AtomicLong> failedRequestsPerOperation;
    private ConcurrentHashMap<String, AtomicLong> successfulRequestsPerOperation;

    /**
     * Prefix of every key; with name api and operation get, the received key is
     * api/get/numberOfReceivedRequests.
     */
    private String requestCounterName;

    public RequestCounts(String requestCounterName) {
        this.requestCounterName = requestCounterName;
        this.receivedRequestsPerOperation = new ConcurrentHashMap<String, AtomicLong>();
        this.failedRequestsPerOperation = new ConcurrentHashMap<String, AtomicLong>();
        this.successfulRequestsPerOperation = new ConcurrentHashMap<String, AtomicLong>();
    }

    public void incrementReceivedRequestsPerOperation(String id) {
        String receivedCounterId = this.requestCounterName + "/" + id + "/numberOfReceivedRequests";
        // Requires a prior createEntriesForOperation for this id; otherwise get returns null and
        // the increment throws a NullPointerException.
        this.receivedRequestsPerOperation.get(receivedCounterId).addAndGet(1);
    }

    public void incrementFailedRequestsPerOperation(String id) {
        String failedCounterId = this.requestCounterName + "/" + id + "/numberOfFailedRequests";
        this.failedRequestsPerOperation.get(failedCounterId).addAndGet(1);
    }

    public void incrementSuccessfulRequestsPerOperation(String id) {
        String successfulCounterId = this.requestCounterName + "/" + id + "/numberOfSuccessfulRequests";
        this.successfulRequestsPerOperation.get(successfulCounterId).addAndGet(1);
    }

    public ConcurrentHashMap<String, AtomicLong> getReceivedRequestsPerOperation() {
        // Returns the map itself, not a copy, so callers share and can change the stored counters.
        return this.receivedRequestsPerOperation;
    }

    public ConcurrentHashMap<String, AtomicLong> getFailedRequestsPerOperation() {
        return this.failedRequestsPerOperation;
    }

    public String getRequestCounterName() {
        return this.requestCounterName;
    }

    public ConcurrentHashMap<String, AtomicLong> getSuccessfulRequestsPerOperation() {
        return this.successfulRequestsPerOperation;
    }

    public void createEntriesForOperation(String id) {
        String receivedOperationId = this.requestCounterName + "/" + id + "/numberOfReceivedRequests";
        AtomicLong totalVal = this.receivedRequestsPerOperation.get(receivedOperationId);
        if (totalVal == null) {
            // putIfAbsent keeps the first AtomicLong if another thread adds the same key between
            // the get and the put, so repeated or concurrent calls never reset an existing count.
            this.receivedRequestsPerOperation.putIfAbsent(receivedOperationId, new AtomicLong(0));
        }

        String failedReceivedOperationId = this.requestCounterName + "/" + id + "/numberOfFailedRequests";
        AtomicLong failVal = this.failedRequestsPerOperation.get(failedReceivedOperationId);
        if (failVal == null) {
            this.failedRequestsPerOperation.putIfAbsent(failedReceivedOperationId, new AtomicLong(0));
        }

        String successfulReceivedOperationId = this.requestCounterName + "/" + id + "/numberOfSuccessfulRequests";
        AtomicLong successVal = this.successfulRequestsPerOperation.get(successfulReceivedOperationId);
        if (successVal == null) {
            this.successfulRequestsPerOperation.putIfAbsent(successfulReceivedOperationId, new AtomicLong(0));
        }

    }
}
