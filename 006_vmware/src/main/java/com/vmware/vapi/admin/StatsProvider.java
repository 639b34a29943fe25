package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.data.DataValue;

/**
 * Collects usage statistics
 */
public interface StatsProvider extends Service, StatsTypes {

    /**
     * Log request before calling service
     *
     * @param serviceName     Namespaces, e.g com.vmware.vapi.tags
     * @param operationName   Operation
     * @param operationInput  Input data
     * @param ctx             async context
     */
    void prelog(
            String serviceName,
            String operationName,
            DataValue operationInput,
            AsyncContext<Void> ctx);

    /**
     * Log request after calling service
     *
     * @param serviceName     Namespaces, e.g com.vmware.vapi.tags
     * @param operationName    Operation
     * @param operationInput  Input data
     * @param ctx             async context
     */
    void postlog(
            String serviceName,
            String operationName,
            DataValue operationInput,
            AsyncContext<Void> ctx);

}
