package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * Each package represents a namespace under which services,
 * structs and enumerations are defined.
 */
public interface Package
        extends Service,
        PackageTypes {
    /**
     * List of package identifiers
     * <p>
     * The {@link #list(AsyncCallback)} method returns the typed
     * result of the method invocation. The method invocation will
     * be executed asynchronously and the result will be delivered
     * to the specified <tt>asyncCallback</tt>
     * @param asyncCallback {@link AsyncCallback} to be notified when
     *     the method invocation finishes
     */
    public void list(AsyncCallback<List<String>> asyncCallback);

    /**
     * @param asyncCallback {@link AsyncCallback} to be notified when
     *     the method invocation finishes
     * @param invocationConfig {@link InvocationConfig} execution context for the
     *     method
     */
    public void list(AsyncCallback<List<String>> asyncCallback,
                     InvocationConfig invocationConfig);

    /**
     * @return List of String
     *     List of unique package identifies. The response will not paginated.
     *     All the package identifiers will be present in the response.
     */
    public List<String> list();

    /**
     * @param invocationConfig {@link InvocationConfig} execution context for the
     *     method
     * @return List of String
     *     List of unique package identifies. The response will not paginated.
     *     All the package identifiers will be present in the response.
     */
    public List<String> list(
                     InvocationConfig invocationConfig);

    /**
     * Get package details
     * <p>
     * The {@link #get(String, AsyncCallback)} method returns the typed
     * result of the method invocation. The method invocation will
     * be executed asynchronously and the result will be delivered
     * to the specified <tt>asyncCallback</tt>
     * @param asyncCallback {@link AsyncCallback} to be notified when
     *     the method invocation finishes
     */
    public void get(String name,
                     AsyncCallback<PackageInfo> asyncCallback);

    /**
     * @param asyncCallback {@link AsyncCallback} to be notified when
     *     the method invocation finishes
     * @param invocationConfig {@link InvocationConfig} execution context for the
     *     method
     */
    public void get(String name,
                     AsyncCallback<PackageInfo> asyncCallback,
                     InvocationConfig invocationConfig);

    /**
     * @return 
     *     Package details
     * @throws NotFound
     *     if the requested package does not exist
     */
    public PackageInfo get(String name);

    /**
     * @param invocationConfig {@link InvocationConfig} execution context for the
     *     method
     * @return 
     *     Package details
     * @throws NotFound
     *     if the requested package does not exist
     */
    public PackageInfo get(
                     String name,
                     InvocationConfig invocationConfig);

}
