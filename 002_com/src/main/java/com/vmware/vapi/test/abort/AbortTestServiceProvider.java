package com.vmware.vapi.test.abort;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * The interface for the abort tests. It contains operation that simply sleeps for some time.
 */
public interface AbortTestServiceProvider extends Service, AbortTestServiceTypes {

    /**
     * Make the service to hold for "delayTime" amount of time (AsyncVariant)
     *
     * <p>
     *
     * @param delayTime
     *     The number of milliseconds to sleep
     * @param ctx The async context which can be used to set the
     *        results or errors for method invocation.
     */
    void replayWithDelay(
            long delayTime,
            AsyncContext<Void> ctx)
            ;

}

//End of file
