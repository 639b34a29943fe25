package com.vmware.vapi.stats2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service Tracker is used to organize tracking of statistics for a given application. In it relevant information is saved and later formatted into statistics
 */
public class ServiceTracker {

    /**
     * Keyed by service id, then by operation id. Trackers persist across resets, and only their
     * summaries are cleared.
     */
    private String name;
    /* Maps service identifiers to OperationTracker. */
    private final ConcurrentHashMap<String, OperationTracker> operationTrackers;
    private Date startTime;
    private String type;

    public ServiceTracker(String serviceTrackerName){
        this.name = serviceTrackerName;
        this.operationTrackers = new ConcurrentHashMap<String, OperationTracker>();
        this.startTime = new Date();
    }

    public ServiceTracker(String serviceTrackerName, String type){
        this(serviceTrackerName);
        this.type = type;
    }

    public String getServiceTrackerName(){
        return this.name;
    }

    /**
     * Updates the statistics for the given service id and operation id and the given response time
     * which record the successful requests.
     *
     * @param responseTime time in microseconds
     */
    public void updateSuccess(String serviceId, String operationId, long responseTime){
        // Creates the service and operation entries if they are missing, so the get chain below
        // never returns null.
        createCountersForServiceOperation(serviceId, operationId);
        this.operationTrackers.get(serviceId).getOperationStats(operationId).getSuccessfulRequests()
                             .updateStats(responseTime);
    }

    /**
     * Updates the statistics for the given service id and operation id and the given response time
     * which record the failed requests.
     *
     * @param responseTime time in microseconds
     */
    public void updateFail(String serviceId, String operationId, long responseTime){
        createCountersForServiceOperation(serviceId, operationId);
        this.operationTrackers.get(serviceId).getOperationStats(operationId).getFailedRequests()
                             .updateStats(responseTime);
    }

    public OperationTracker getOperationTracker(String serviceId) {
        return this.operationTrackers.get(serviceId);
    }

    public void createCountersForServiceOperation(String serviceId, String operationId) {
        // The containsKey check skips the allocation when the entry exists; putIfAbsent keeps the
        // first tracker if two threads race.
        if(!this.operationTrackers.containsKey(serviceId)){
            this.operationTrackers.putIfAbsent(serviceId, new OperationTracker());
        }
        this.operationTrackers.get(serviceId).createStatsForOperation(operationId);
    }

    /**
     * Returns the information about the counters in the service until now.
     * and resets all the counters at the same time.
     *
     * @return the statistics data in the given until now time period
     */
    public List<Data> resetAndGet(){
        // One endTime is shared by every Data object in this batch, and it also becomes the next
        // startTime.
        Date endTime = new Date();
        List<Data> data = new ArrayList<Data>();
        for(String service : this.operationTrackers.keySet()){
            OperationTracker operationTracker = this.operationTrackers.get(service);
            for(String operation : operationTracker.getOperations()){
                OperationStats opStats = operationTracker.getOperationStats(operation);
                // Each operation is reset as it is visited, not all at once, so calls recorded
                // during the loop can land in either period.
                StatisticsSummary.Stats[] stats =
                      opStats.getStatsAndReset();
                StatisticsSummary.Stats successful = stats[0];
                StatisticsSummary.Stats failed = stats[1];

                // if one of the two (successful/failed counters) has
                // counted requests a new data object related to the given
                // operation and service should be constructed
                if (failed.getNumberOfValues() > 0 ||
                    successful.getNumberOfValues() > 0) {
                    // this.type may be null, in which case Data uses its default type.
                    data.add(new Data(this.type, this.startTime, endTime,
                                      service, operation,
                                      failed.getNumberOfValues(),
                                      failed.getMean(),
                                      failed.getVariance(),
                                      failed.getStandardDeviation(),
                                      successful.getNumberOfValues(),
                                      successful.getMean(),
                                      successful.getVariance(),
                                      successful.getStandardDeviation()));
                }
            }
        }
        this.startTime = endTime;
        return data;
    }
}
