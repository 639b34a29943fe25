/*
 * Client-side contract of the operation metadata service, with a list of operation identifiers for
 * a service and details of one operation. Each call comes in four forms: blocking or
 * callback-based, each with or without an InvocationConfig.
 */
package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

public interface Operation extends com.vmware.vapi.bindings.Service, OperationTypes {

    /**
     * Returns the identifiers of the operations that belong to the given service identifier.
     */
    List<String> list(String service_name);
    List<String> list(String service_name,
                                               InvocationConfig config);
    void list(String service_name,
                           AsyncCallback<List<String>> asyncCallback);
    void list(String service_name,
                           AsyncCallback<List<String>> asyncCallback,
                           InvocationConfig config);
    /**
     * Returns the details of one operation, found by its service identifier and operation
     * identifier together.
     */
    OperationInfo get(String service_name, String operation_name);
    OperationInfo get(String service_name, String operation_name,
                                        InvocationConfig config);
    void get(String service_name, String operation_name,
                          AsyncCallback<OperationInfo> asyncCallback);
    void get(String service_name, String operation_name,
                          AsyncCallback<OperationInfo> asyncCallback,
                          InvocationConfig config);
}
