/*
 * Accumulates per-operation latency totals in two concurrent maps of AtomicLong counters, one for
 * plain sums and one for sums of squares, keyed by IDs of the form
 * latencyCounterName/serviceId/operationId/Type. createEntriesForOperation seeds zero counters for
 * the received, failed and successful types of one operation. updateLatency then adds a latency to
 * the successful sum and its square to the successful square sum. The seeding call must come first
 * for an operation, because updateLatency looks counters up without creating them. Readers get the
 * live maps through the getters, not copies.
 */
package com.vmware.vapi.stats;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/*
 * This is to collect aggregation of latencies on received, failed and successful requests
 * Metrics captured:
 * Sum of Received, Failed and Successful Requests' Latencies per operation
 * Sum of squared Latencies from Received, Failed and Successful Requests per operation
 */
public class RequestLatency {

    /**
     * Maps full counter IDs to running latency sums; ConcurrentHashMap with AtomicLong values lets
     * several request threads add to the same counter without locking.
     */
    private ConcurrentHashMap<String, AtomicLong> operationLatencySum;
    /**
     * Uses the same key scheme as operationLatencySum, but with sumOfSquare type names, and holds
     * running sums of squared latencies.
     */
    private ConcurrentHashMap<String, AtomicLong> operationLatencySquareSum;


    //latencyCounterName is the first part of the counter IDs, which are written in the form of
    //"FilterName/ServiceId/OperationId/Type"
    private String latencyCounterName;

    /**
     * Both maps start empty, so nothing is counted for an operation until
     * createEntriesForOperation has run for it.
     */
    public RequestLatency(String latencyCounterName){
        this.latencyCounterName = latencyCounterName;
        operationLatencySum = new ConcurrentHashMap<String, AtomicLong>();
        operationLatencySquareSum = new ConcurrentHashMap<String, AtomicLong>();
    }

    /**
     * Adds one sample to the successful-request counters of id, which is serviceId/operationId.
     * For example, with counter name F, id S/O and latency 3,
     * F/S/O/sumOfSuccessfulRequestLatencies grows by 3 and
     * F/S/O/sumOfSquareOfSuccessfulRequestLatencies grows by 9.
     */
    public void updateLatency(String id, long latency){
        final String counterIdForSum = latencyCounterName + "/"
                + id + "/" + "sumOfSuccessfulRequestLatencies";
        final String counterIdForSumOfSquare = latencyCounterName + "/"
                + id + "/" + "sumOfSquareOfSuccessfulRequestLatencies";
        // get returns null for an ID that createEntriesForOperation never seeded, and addAndGet on
        // that null throws NullPointerException.
        operationLatencySum.get(counterIdForSum).addAndGet(latency);
        operationLatencySquareSum.get(counterIdForSumOfSquare).addAndGet(latency * latency);
    }

    public ConcurrentHashMap<String, AtomicLong> getOperationLatencySum(){
        return operationLatencySum;
    }

    public ConcurrentHashMap<String, AtomicLong> getOperationLatencySquareSum(){
        return operationLatencySquareSum;
    }

    public String getLatencyCounterName(){
        return this.latencyCounterName;
    }


    //creates zero-valued entries for the given operation's counters
    //if they do not exist yet; existing values are kept
    public void createEntriesForOperation(String id){
        final String receivedOperationIdForSum = latencyCounterName + "/"
                + id + "/" + "sumOfReceivedRequestLatencies";
        // The get check avoids allocating an AtomicLong when the entry already exists. putIfAbsent
        // still settles a race where two threads both see null: only one zero counter is stored,
        // and a value already accumulated is never reset.
        AtomicLong receivedSumOfLatency = operationLatencySum.get(receivedOperationIdForSum);
        if(receivedSumOfLatency == null){
            operationLatencySum.putIfAbsent(receivedOperationIdForSum, new AtomicLong(0));
        }

        final String failedReceivedOperationIdForSum = latencyCounterName + "/"
                + id + "/" + "sumOfFailedRequestLatencies";
        AtomicLong failedReceivedSumOfLatency = operationLatencySum.get(failedReceivedOperationIdForSum);
        if(failedReceivedSumOfLatency == null){
            operationLatencySum.putIfAbsent(failedReceivedOperationIdForSum, new AtomicLong(0));
        }

        final String successfulReceivedOperationIdForSum = latencyCounterName + "/"
                + id + "/" + "sumOfSuccessfulRequestLatencies";
        AtomicLong successfulReceivedSumOfLatency = operationLatencySum.get(successfulReceivedOperationIdForSum);
        if(successfulReceivedSumOfLatency == null){
            operationLatencySum.putIfAbsent(successfulReceivedOperationIdForSum, new AtomicLong(0));
        }

        final String receivedOperationIdForSumSquare = latencyCounterName + "/"
                + id + "/" + "sumOfSquareOfReceivedRequestLatencies";
        // Square-sum keys carry sumOfSquare type names and go into operationLatencySquareSum, so
        // they never collide with the plain-sum keys.
        AtomicLong receivedSumOfSquareOfLatency = operationLatencySquareSum.get(receivedOperationIdForSumSquare);
        if(receivedSumOfSquareOfLatency == null){
            operationLatencySquareSum.putIfAbsent(receivedOperationIdForSumSquare, new AtomicLong(0));
        }

        final String failedReceivedOperationIdForSumSquare = latencyCounterName + "/"
                + id + "/" + "sumOfSquareOfFailedRequestLatencies";
        AtomicLong failedReceivedSumOfSquareOfLatency = operationLatencySquareSum.get(failedReceivedOperationIdForSumSquare);
        if(failedReceivedSumOfSquareOfLatency == null){
            operationLatencySquareSum.putIfAbsent(failedReceivedOperationIdForSumSquare, new AtomicLong(0));
        }

        final String successfulReceivedOperationIdForSumSquare = latencyCounterName + "/"
                + id + "/" + "sumOfSquareOfSuccessfulRequestLatencies";
        AtomicLong successfulReceivedSumOfSquareLatency = operationLatencySum.get(successfulReceivedOperationIdForSumSquare);
        if(successfulReceivedSumOfSquareLatency == null){
            operationLatencySquareSum.putIfAbsent(successfulReceivedOperationIdForSumSquare, new AtomicLong(0));
        }

   }

}
