/*
 * Maps the operation ids of one service to their OperationStats in a concurrent map.
 * ServiceTracker creates entries on demand and later walks getOperations to drain each one.
 */
package com.vmware.vapi.stats2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class OperationTracker {
    /* Maps operation identifiers to OperationStats. */
    private ConcurrentHashMap<String, OperationStats> operationStats;

    public OperationTracker() {
        this.operationStats = new ConcurrentHashMap<>();
    }

    public OperationStats getOperationStats(String operationId) {
        return this.operationStats.get(operationId);
    }

    /**
     * @return the identifiers of all tracked operations.
     */
    public Set<String> getOperations() {
        return this.operationStats.keySet();
    }

    public void createStatsForOperation(String operationId) {
        if (!this.operationStats.containsKey(operationId)) {
            // putIfAbsent stops a concurrent creator from replacing an entry another thread
            // already added. The containsKey check only avoids building a new OperationStats that
            // would not be stored.
            this.operationStats.putIfAbsent(operationId, new OperationStats());
        }
    }
}
