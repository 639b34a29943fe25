/*
 * Asynchronous contract behind OperationApiInterface. list reports a List<String> for a service id
 * and get reports an OperationInfo for a service and operation id, each through its handler.
 */
package com.vmware.vapi.metadata.metamodel.service;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.metadata.metamodel.OperationInfo;

import java.util.List;

public interface OperationProvider extends Service, OperationTypes {

    void list(String serviceId, AsyncContext<List<String>> handler);

    void get(String serviceId, String operationId, AsyncContext<OperationInfo> handler);

}
