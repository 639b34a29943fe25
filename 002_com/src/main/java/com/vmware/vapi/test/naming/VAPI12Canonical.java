package com.vmware.vapi.test.naming;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * <p>NOTE: This class is part of generated SDK and should not be modified.
 */
public interface VAPI12Canonical
    extends Service, VAPI12CanonicalTypes
{
    /**
     * @return {@link VAPI12CanonicalTypes.Sample12}
     */
    VAPI12CanonicalTypes.Sample12 echo3D(
            boolean modeArg,
            Boolean emptyArg);

    /**
     * <p>The method will be invoked using the an invocation configuration
     * <code>config</code>. The invocation configuration may provide request
     * processing properties, such as a timeout and a set of event listeners to
     * receive request notifications, as well as authentication information.
     *
     * @param config Invocation configuration for controlling the request
     *      processing strategy and setting context information. A null value
     *      indicates that the default behavior should be used.
     * @return {@link VAPI12CanonicalTypes.Sample12}
     */
    VAPI12CanonicalTypes.Sample12 echo3D(
            boolean modeArg,
            Boolean emptyArg,
            InvocationConfig config);

    /**
     * <p>The specified callback is used to notify the client on the result of
     * asynchronous processing. The specified output will be returned from this
     * method.
     *
     * @param callback Callback to receive the request asynchronous processing
     *      result. The method will be invoked on on the same thread as this
     *      method.
     */
    void echo3D(
            boolean modeArg,
            Boolean emptyArg,
            AsyncCallback<VAPI12CanonicalTypes.Sample12> callback);

    /**
     * <p>The method will be invoked using an invocation configuration
     * <code>config</code>. The invocation configuration may provide request
     * processing properties, such as a timeout and a set of event listeners to
     * receive request notifications, as well as authentication information.
     *
     * <p>The specified callback is used to notify the client on the result of
     * asynchronous processing. The specified output will be returned from this
     * method.
     *
     * @param callback Callback to receive the request asynchronous processing
     *      result. The method will be invoked on on the same thread as this
     *      method.
     * @param config Invocation configuration for controlling the request
     *      processing strategy and setting context information. A null value
     *      indicates that the default behavior should be used.
     */
    void echo3D(
            boolean modeArg,
            Boolean emptyArg,
            AsyncCallback<VAPI12CanonicalTypes.Sample12> callback,
            InvocationConfig config);

}
