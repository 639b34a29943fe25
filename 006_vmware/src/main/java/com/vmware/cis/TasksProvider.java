package com.vmware.cis;

import com.vmware.cis.task.Info;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.Map;

/**
 * This interface defines the service interface of the <code>com.vmware.cis.tasks</code>
 * API interface. Results are delivered through the asynchronous context of each call.
 */
public interface TasksProvider extends com.vmware.vapi.bindings.Service, TasksTypes {

    /**
     * Returns information about a task.
     */
    void get(String task, GetSpec spec, AsyncContext<Info> asyncContext);

    /**
     * Returns information about at most 1000 visible tasks matching the filter.
     */
    void list(FilterSpec filterSpec, GetSpec resultSpec, AsyncContext<Map<String, Info>> asyncContext);

    /**
     * Cancels a running operation associated with the task.
     */
    void cancel(String task, AsyncContext<Void> asyncContext);
}
