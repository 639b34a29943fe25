package com.vmware.vapi.test.abort;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

/**
 * The interface for the abort tests. It contains operation that simply sleeps for some time.
 */
public interface AbortTestServiceSyncProvider extends Service, AbortTestServiceTypes {

    /**
     * Make the service to hold for "delayTime" amount of time.
     *
     * <p>
     *
     * @param delayTime
     *     The number of milliseconds to sleep
     * @param ctx The invocation context which can be used to control
     *        the invocation characteristics.
     */
    void replayWithDelay(
            long delayTime,
            InvocationContext ctx
            );

}

//End of file
