/*
 * Bundles one drain of all three collectors: the per-operation data, the per-agent data and the
 * routed-request count. StatisticsApiProvider.getDataAndReset returns it, and DataSender hands it
 * to PostRestClient. The constructor passes each part to Validate.notNull and stores the lists as
 * passed.
 */
package com.vmware.vapi.stats2;

import com.vmware.vapi.internal.util.Validate;

import java.util.List;

/*
 * Represents a VAC data.
 */
public class Statistic {

    private List<Data> operationStatistics;
    private List<AgentData> agentStatistics;
    private RoutedRequestsCount routedRequestsCount;

    public Statistic(List<Data> operationStatistics,  List<AgentData> agentStatistics,
                     RoutedRequestsCount routedRequestsCount) {
        Validate.notNull(operationStatistics);
        Validate.notNull(agentStatistics);
        Validate.notNull(routedRequestsCount);

        this.operationStatistics = operationStatistics;
        this.agentStatistics = agentStatistics;
        this.routedRequestsCount = routedRequestsCount;
    }

    public List<Data> getOperationStatistics() {
        return operationStatistics;
    }

    public List<AgentData> getAgentStatistics() {
        return agentStatistics;
    }

    public RoutedRequestsCount getRoutedRequestsCount() {
        return routedRequestsCount;
    }

}
