/*
 * Declares the client-side contract for reading, waiting on and cancelling tasks named by strings.
 * Each of the five operations has four overloads. The plain synchronous forms return the result
 * directly. The AsyncCallback forms return void and deliver the result to the callback instead.
 * Any form may take an InvocationConfig as its last argument. Results are an Info, or a Map from
 * String to Info for the multiple forms.
 */
package com.vmware.cis;

import com.vmware.cis.task.Info;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Extending TaskTypes is what lets GetSpec and WaitSpec appear unqualified in the signatures
 * below.
 */
public interface Task extends com.vmware.vapi.bindings.Service, com.vmware.cis.TaskTypes{

    public Info get(
    		java.lang.String task, 
    		GetSpec spec
    );

    public Info get(
    		java.lang.String task, 
    		GetSpec spec, 
    		InvocationConfig invocationConfig
    );

    /**
     * The asynchronous forms return nothing, so the Info is available only through asyncCallback
     * and not when this call returns.
     */
    public void get(
    		java.lang.String task, 
    		GetSpec spec, 
    		AsyncCallback<com.vmware.cis.task.Info> asyncCallback
    );

    public void get(
    		java.lang.String task, 
    		GetSpec spec, 
    		AsyncCallback<com.vmware.cis.task.Info> asyncCallback, 
    		InvocationConfig invocationConfig
    );

    /**
     * The multiple forms take a List of task strings and answer with a Map from String to Info in
     * one call.
     */
    public java.util.Map<java.lang.String,Info> getMultiple(
    		java.util.List<java.lang.String> tasks, 
    		GetSpec spec
    );

    public java.util.Map<java.lang.String,Info> getMultiple(
    		java.util.List<java.lang.String> tasks, 
    		GetSpec spec, 
    		InvocationConfig invocationConfig
    );

    public void getMultiple(
    		java.util.List<java.lang.String> tasks, 
    		GetSpec spec, 
    		AsyncCallback<java.util.Map<java.lang.String,com.vmware.cis.task.Info>> asyncCallback
    );

    public void getMultiple(
    		java.util.List<java.lang.String> tasks, 
    		GetSpec spec, 
    		AsyncCallback<java.util.Map<java.lang.String,com.vmware.cis.task.Info>> asyncCallback, 
    		InvocationConfig invocationConfig
    );

    /**
     * These wait methods take a String and a WaitSpec, so they overload the final Object.wait
     * methods rather than override them. A bare wait() call on an implementation still reaches
     * Object's monitor wait.
     */
    public Info wait(
    		java.lang.String task, 
    		WaitSpec spec
    );

    public Info wait(
    		java.lang.String task, 
    		WaitSpec spec, 
    		InvocationConfig invocationConfig
    );

    public void wait(
    		java.lang.String task, 
    		WaitSpec spec, 
    		AsyncCallback<com.vmware.cis.task.Info> asyncCallback
    );

    public void wait(
    		java.lang.String task, 
    		WaitSpec spec, 
    		AsyncCallback<com.vmware.cis.task.Info> asyncCallback, 
    		InvocationConfig invocationConfig
    );

    public java.util.Map<java.lang.String,Info> waitMultiple(
    		java.util.List<java.lang.String> tasks, 
    		WaitSpec spec
    );

    public java.util.Map<java.lang.String,Info> waitMultiple(
    		java.util.List<java.lang.String> tasks, 
    		WaitSpec spec, 
    		InvocationConfig invocationConfig
    );

    public void waitMultiple(
    		java.util.List<java.lang.String> tasks, 
    		WaitSpec spec, 
    		AsyncCallback<java.util.Map<java.lang.String,com.vmware.cis.task.Info>> asyncCallback
    );

    public void waitMultiple(
    		java.util.List<java.lang.String> tasks, 
    		WaitSpec spec, 
    		AsyncCallback<java.util.Map<java.lang.String,com.vmware.cis.task.Info>> asyncCallback, 
    		InvocationConfig invocationConfig
    );

    /**
     * cancel yields no value: the synchronous forms return void, and the callback forms are typed
     * AsyncCallback of Void.
     */
    public void cancel(
    		java.lang.String task
    );

    public void cancel(
    		java.lang.String task, 
    		InvocationConfig invocationConfig
    );

    public void cancel(
    		java.lang.String task, 
    		AsyncCallback<java.lang.Void> asyncCallback
    );

    public void cancel(
    		java.lang.String task, 
    		AsyncCallback<java.lang.Void> asyncCallback, 
    		InvocationConfig invocationConfig
    );
}
