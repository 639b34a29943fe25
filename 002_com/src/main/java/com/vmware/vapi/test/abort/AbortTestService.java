package com.vmware.vapi.test.abort;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * The interface for the abort tests. It contains operation that simply sleeps for some time.
 */
public interface AbortTestService extends Service, AbortTestServiceTypes {

    /**
     * Make the service to hold for "delayTime" amount of time.
     *
     * <p>
     *
     * @param delayTime
     *     The number of milliseconds to sleep
     */
    void replayWithDelay(long delayTime);


    /**
     * Make the service to hold for "delayTime" amount of time.
     *
     * <p>
     *
     * @param delayTime
     *     The number of milliseconds to sleep
     * @param ctx The invocation context which can be used to control the
     *     invocation characteristics.
     */
    void replayWithDelay(long delayTime, InvocationConfig ctx);

    /**
     *
     * Make the service to hold for "delayTime" amount of time.
     *
     * <p>
     *
     * @param delayTime
     *     The number of milliseconds to sleep
     */
    void replayWithDelay(long delayTime, AsyncCallback<Void> cb);

    /**
     * Make the service to hold for "delayTime" amount of time (AsyncVariant)
     *
     * <p>
     *
     * @param delayTime
     *     The number of milliseconds to sleep
     * @param ctx The invocation context which can be used to control
     *        the invocation characteristics.
     */
    void replayWithDelay(long delayTime, AsyncCallback<Void> cb, InvocationConfig ctx);

}

//End of file
