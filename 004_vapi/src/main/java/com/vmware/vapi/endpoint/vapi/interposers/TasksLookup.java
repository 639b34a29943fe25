package com.vmware.vapi.endpoint.vapi.interposers;

import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class contains lookup data that optimizes execution logic for task
 * related invocations.
 *
 */
public class TasksLookup {
    private static final String TASK_ANNOTATION = "Task";
    public static final String VMW_TASK_KEY = "$task";

    // Operation IDs that should be processed as task managed.
    private Set<String> taskLookup = new HashSet<String>();

    /**
     * Create a new instance of this class.
     *
     * @param productInfoMap Contains metadata regarding providers reachable
     *            from the current VAPI implementation instance.
     */
    public TasksLookup(Map<String, ComponentInfoResult> productInfoMap) {
        // Entries that carry no component information add nothing to the lookup.
        for (ComponentInfoResult info : productInfoMap.values()) {
            ComponentInfo component = info.getComponentInfo();
            // If no information is provided for component ignore.
            if (component == null) {
                continue;
            }
            Set<PackageInfo> packages = component.getPackages();
            for (PackageInfo pkg : packages) {
                Set<ServiceInfo> services = pkg.getServices();
                for (ServiceInfo srv : services) {
                    Set<OperationInfo> ops = srv.getOperations();
                    for (OperationInfo op : ops) {
                        categorize(srv, op);
                    }
                }
            }
        }
    }

    /**
     * Filters the task-enabled operations.
     *
     * @param srv service metadata
     * @param op operation metadata
     */
    private void categorize(ServiceInfo srv, OperationInfo op) {
        // Only the presence of the annotation counts, not its value.
        if (op.getAnnotation(TASK_ANNOTATION) != null) {
            // Stored under the same combined key that isTaskEnabled builds, so both sides must
            // form it the same way.
            this.taskLookup.add(getOperationId(srv, op));
        }
    }

    /**
     * Returns {@code true} if the parameters match an operation marked as being
     * long running.
     *
     * @param serviceId The service ID of the operation
     * @param operationId The operation ID
     * @return {@code true} if the method is asynchronous.
     */
    public boolean isTaskEnabled(String serviceId, String operationId) {
        // The set is filled only in the constructor, so operations added to the metadata later are
        // never treated as task-enabled.
        return taskLookup.contains(getOperationId(serviceId, operationId));
    }

    /**
     * Returns {@code true} if the request was submitted by the task service.
     *
     * @param ctx {@code ExecutionContext}
     * @return {@code true} if the request was submitted by the task service.
     */
    public static boolean isTaskInvocation(ExecutionContext ctx) {
        ExecutionContext.ApplicationData appData
                = ctx.retrieveApplicationData();
        // Requests with no application data are treated as ordinary client calls, not task-service
        // calls.
        if (appData == null) {
            return false;
        }
        String taskValue = appData.getProperty(VMW_TASK_KEY);
        // The match ignores case, so "TRUE" counts. A missing property gives null, which
        // equalsIgnoreCase rejects, so the result is false.
        if ("true".equalsIgnoreCase(taskValue)) {
            return true;
        }
        return false;
    }

    /**
     * Predicate that determines if the invocation requires the use of blocking
     * internal tasks (consuming server-side blocking task resources).
     *
     * @param serviceId Identifier of the service providing the operation
     * @param opId Operation identifier
     * @param ctx {@code ExecutionContext}
     * @return {@code true} if the request must be executed as a blocking
     *         internal task.
     */
    public boolean isBlockingInvocation(String serviceId, String opId,
            ExecutionContext ctx) {
        if (this.isTaskEnabled(serviceId, opId)) {
            // A task-enabled operation is blocking only when a client calls it directly. When the
            // task service submits it, it is not blocking and takes no permit.
            return !isTaskInvocation(ctx);
        }
        return false;
    }

    private String getOperationId(ServiceInfo srv, OperationInfo op) {
        return getOperationId(srv.getIdentifier(), op.getIdentifier());
    }

    private String getOperationId(String serviceId, String op) {
        // Plain concatenation with no separator. For example, service "svc" with operation "get"
        // gives "svcget".
        return serviceId + op;
    }
}
