package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * vAPIs that verify that genclient works for all services and services with
 * names clashing with a keyword or having underscores in their name
 * 
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public interface NameClashService extends Service, NameClashServiceTypes {

    /**
     * Method associated with vAPI operation 'get'.
     */
    void get(
            String input);

    /**
     * Method associated with vAPI operation 'get'.
     *
     * <p>The method will be invoked using the an invocation configuration
     * <code>config</code>. The invocation configuration may provide request
     * processing properties, such as a timeout and a set of event listeners to
     * receive request notifications, as well as authentication information.
     *
     * @param config Invocation configuration for controlling the request
     *      processing strategy and setting context information. A null value
     *      indicates that the default behavior should be used.
     */
    void get(
            String input,
            InvocationConfig config);

    /**
     * Asynchronously method associated with vAPI operation 'get'.
     *
     * <p>The specified callback is used to notify the client on the result of
     * asynchronous processing. The signature of this method specifies that no
     * output will be provided. In such a case the callback method signature out
     * argument is specified to {@code Void}.
     *
     * @param callback Callback to receive the request asynchronous processing
     *      result. The method will be invoked on on the same thread as this
     *      method.
     */
    void get(
            String input,
            AsyncCallback<Void> callback);

    /**
     * Asynchronously method associated with vAPI operation 'get'.
     *
     * <p>The method will be invoked using an invocation configuration
     * <code>config</code>. The invocation configuration may provide request
     * processing properties, such as a timeout and a set of event listeners to
     * receive request notifications, as well as authentication information.
     *
     * <p>The specified callback is used to notify the client on the result of
     * asynchronous processing. The signature of this method specifies that no
     * output will be provided. In such a case the callback method signature out
     * argument is specified to {@code Void}.
     *
     * @param callback Callback to receive the request asynchronous processing
     *      result. The method will be invoked on on the same thread as this
     *      method.
     * @param config Invocation configuration for controlling the request
     *      processing strategy and setting context information. A null value
     *      indicates that the default behavior should be used.
     */
    void get(
            String input,
            AsyncCallback<Void> callback,
            InvocationConfig config);

}
