package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * <p>
 * The <tt>com.vmware.vapi.rest.navigation.Component</tt> class provides methods
 * to retrieve a component-oriented view of the REST links directory.
 * </p>
 */
public interface Component extends
    com.vmware.vapi.bindings.Service,
    ComponentTypes {


    /**
     * <p>
     * Returns list of components and next level nodes with links in the REST
     * link directory hierarchy.
     * </p>
     *
     * @param baseUrl The base URL of the entry point
     * @return
     *      <ul>
     *      <li>
     *      {@link List} of {@link Info} - info elements which describe the
     *      components and appropriate links
     *      </li>
     *      </ul>
     * @throws com.vmware.vapi.bindings.Error
     *      <ul>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} schema does not exist for
     *      base_url
     *      </li>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     *      </li>
     *      </ul>
     * @throws com.vmware.vapi.bindings.Error
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     */
     public List<Info> list(String baseUrl);


    /**
     * <p>
     * Returns list of components and next level nodes with links in the REST
     * link directory hierarchy.
     * </p>
     *
     * @param baseUrl The base URL of the entry point
     * @param config Additional configuration to be applied for this method
     *             invocation.
     * @return
     *      <ul>
     *      <li>
     *      {@link List} of {@link Info} - info elements which describe the
     *      components and appropriate links
     *      </li>
     *      </ul>
     * @throws com.vmware.vapi.bindings.Error
     *      <ul>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} schema does not exist for
     *      base_url
     *      </li>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     *      </li>
     *      </ul>
     * @throws com.vmware.vapi.bindings.Error
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     */
     public List<Info> list(String baseUrl, InvocationConfig config);


    /**
     * <p>
     * Returns list of components and next level nodes with links in the REST
     * link directory hierarchy.
     * </p>
     *
     * @param baseUrl The base URL of the entry point
     * @param callback Callback to invoke once the operation is completed.
     * @throws com.vmware.vapi.bindings.Error
     *      <ul>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} schema does not exist for
     *      base_url
     *      </li>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     *      </li>
     *      </ul>
     * @throws com.vmware.vapi.bindings.Error
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     */
     public void list(String baseUrl, AsyncCallback<List<Info>> callback);


    /**
     * <p>
     * Returns list of components and next level nodes with links in the REST
     * link directory hierarchy.
     * </p>
     *
     * @param baseUrl The base URL of the entry point
     * @param callback Callback to invoke once the operation is completed.
     * @param config Additional configuration to be applied for this method
     *             invocation.
     * @throws com.vmware.vapi.bindings.Error
     *      <ul>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} schema does not exist for
     *      base_url
     *      </li>
     *      <li>
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     *      </li>
     *      </ul>
     * @throws com.vmware.vapi.bindings.Error
     *      {@link com.vmware.vapi.bindings.Error} internal server error
     */
     public void list(String baseUrl, AsyncCallback<List<Info>> callback, InvocationConfig config);


}
