package com.vmware.cis;

import com.vmware.cis.task.Info;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;
import java.util.Map;

/**
 * This interface defines the service interface of the <code>com.vmware.cis.task</code>
 * API interface that contains synchronous methods.
 */
public interface TaskSyncProvider extends com.vmware.vapi.bindings.Service, TaskTypes {

    /**
     * Returns information about a task.
     */
    Info get(String task, TaskTypes.GetSpec spec, InvocationContext invocationContext);

    /**
     * Returns information about several tasks.
     */
    Map<String, Info> getMultiple(List<String> tasks, TaskTypes.GetSpec spec, InvocationContext invocationContext);

    /**
     * Waits for a task to reach a condition.
     */
    Info wait(String task, TaskTypes.WaitSpec spec, InvocationContext invocationContext);

    /**
     * Waits for several tasks to reach a condition.
     */
    Map<String, Info> waitMultiple(List<String> tasks, TaskTypes.WaitSpec spec, InvocationContext invocationContext);

    /**
     * Cancels a running operation associated with the task.
     */
    void cancel(String task, InvocationContext invocationContext);
}
