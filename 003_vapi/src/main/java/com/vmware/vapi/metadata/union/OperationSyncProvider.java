/*
 * Synchronous server contract that OperationSyncApiInterface calls: list by service name, get by
 * service and operation name, each with the invocation context.
 */
package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

public interface OperationSyncProvider extends com.vmware.vapi.bindings.Service, OperationTypes {

    List<String> list(String serviceName,
                      InvocationContext invocationContext);

    OperationInfo get(String serviceName,
                      String operationName,
                      InvocationContext invocationContext);

}
