package com.vmware.cis;

import com.vmware.cis.task.Info;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.Map;

/**
 * The Tasks interface provides operations to get information about tasks.
 */
public interface Tasks extends com.vmware.vapi.bindings.Service, TasksTypes {

    /**
     * Returns information about a task.
     */
    Info get(String task, GetSpec spec);

    /**
     * Returns information about a task.
     */
    Info get(String task, GetSpec spec, InvocationConfig invocationConfig);

    /**
     * Returns information about a task.
     */
    void get(String task, GetSpec spec, AsyncCallback<Info> asyncCallback);

    /**
     * Returns information about a task.
     */
    void get(String task, GetSpec spec, AsyncCallback<Info> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Returns information about at most 1000 visible tasks matching the filter.
     */
    Map<String, Info> list(FilterSpec filterSpec, GetSpec resultSpec);

    /**
     * Returns information about at most 1000 visible tasks matching the filter.
     */
    Map<String, Info> list(FilterSpec filterSpec, GetSpec resultSpec, InvocationConfig invocationConfig);

    /**
     * Returns information about at most 1000 visible tasks matching the filter.
     */
    void list(FilterSpec filterSpec, GetSpec resultSpec, AsyncCallback<Map<String, Info>> asyncCallback);

    /**
     * Returns information about at most 1000 visible tasks matching the filter.
     */
    void list(FilterSpec filterSpec, GetSpec resultSpec, AsyncCallback<Map<String, Info>> asyncCallback, InvocationConfig invocationConfig);

    /**
     * Cancels a running operation associated with the task.
     */
    void cancel(String task);

    /**
     * Cancels a running operation associated with the task.
     */
    void cancel(String task, InvocationConfig invocationConfig);

    /**
     * Cancels a running operation associated with the task.
     */
    void cancel(String task, AsyncCallback<Void> asyncCallback);

    /**
     * Cancels a running operation associated with the task.
     */
    void cancel(String task, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig);
}
