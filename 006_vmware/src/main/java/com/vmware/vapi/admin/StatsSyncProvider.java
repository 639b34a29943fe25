/*
 * Server-side contract for the Stats operations: StatsSyncApiInterface unpacks each request and
 * calls prelog or postlog here directly, passing on its InvocationContext. Both complete
 * synchronously.
 */
package com.vmware.vapi.admin;

public interface StatsSyncProvider extends com.vmware.vapi.bindings.Service, StatsTypes {

    /**
     * A RuntimeException thrown here is turned into an error result by the skeleton.
     */
    public void prelog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, com.vmware.vapi.bindings.server.InvocationContext invocationContext);
    public void postlog(java.lang.String serviceName, java.lang.String operationName, com.vmware.vapi.data.DataValue operationInput, com.vmware.vapi.bindings.server.InvocationContext invocationContext);
}
