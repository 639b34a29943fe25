/*
 * Server-side contract of the operation metadata service: each method returns nothing and delivers
 * its result through the supplied AsyncContext.
 */
package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

public interface OperationProvider extends com.vmware.vapi.bindings.Service, OperationTypes {

    void list(String service_name,
                           AsyncContext<List<String>> ctx);
    void get(String service_name, String operation_name,
                          AsyncContext<OperationInfo> ctx);
}
