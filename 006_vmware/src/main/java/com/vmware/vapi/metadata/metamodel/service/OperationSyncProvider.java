/*
 * Synchronous contract behind OperationSyncApiInterface. list returns a List<String> for a service
 * id and get returns an OperationInfo for a service and operation id, and each call receives the
 * InvocationContext.
 */
package com.vmware.vapi.metadata.metamodel.service;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.metadata.metamodel.OperationInfo;

import java.util.List;

public interface OperationSyncProvider extends Service, OperationTypes {

        List<String> list(String serviceId, InvocationContext invocationContext);

                OperationInfo get(String serviceId, String operationId, InvocationContext invocationContext);

            }
