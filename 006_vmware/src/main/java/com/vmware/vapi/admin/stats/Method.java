package com.vmware.vapi.admin.stats;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * The {@link Method} interface mainly contains methods to retrieve and clear
 * statistics for a particular method in an interface.
 * <p>
 * Interface: com.vmware.vapi.admin.stats.method
 */
public interface Method extends Service, MethodTypes {

    /**
     * Returns a list of all the methods, their count of
     * requests by clients and their latency values
     */
    public List<MethodTypes.Properties> list();

    /**
     * Returns a list of all the methods, their count of
     * requests by clients and their latency values
     */
    public List<MethodTypes.Properties> list(
                InvocationConfig invocationConfig);

    /**
     * Returns a list of all the methods, their count of
     * requests by clients and their latency values <p>
     * Note: this is an asynchronous operation.
     */
    public void list(
                AsyncCallback<List<MethodTypes.Properties>> asyncCallback);

    /**
     * Returns a list of all the methods, their count of
     * requests by clients and their latency values <p>
     * Note: this is an asynchronous operation.
     */
    public void list(
                AsyncCallback<List<MethodTypes.Properties>> asyncCallback,
                InvocationConfig invocationConfig);

    /**
     * Clears the statistics for the particular method
     */
    public void clear();

    /**
     * Clears the statistics for the particular method
     */
    public void clear(
                InvocationConfig invocationConfig);

    /**
     * Clears the statistics for the particular method <p> Note: this is an
     * asynchronous operation.
     */
    public void clear(AsyncCallback<Void> asyncCallback);

    /**
     * Clears the statistics for the particular method <p> Note: this is an
     * asynchronous operation.
     */
    public void clear(AsyncCallback<Void> asyncCallback,
                InvocationConfig invocationConfig);

}
