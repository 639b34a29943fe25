package com.vmware.vapi.test.abort.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.test.abort.AbortTestServiceSyncProvider;

/**
 * This service is used to test request abort functionality. replayWithDelay
 * sleeps for the specified time, so a request sent to it with a shorter
 * timeout should be aborted.
 */
public class AbortTestServiceImpl implements AbortTestServiceSyncProvider {

    @Override
    public void replayWithDelay(long delayTime, InvocationContext invocationContext) {
        try {
            // Sleeps delayTime milliseconds. A negative value makes Thread.sleep throw
            // IllegalArgumentException instead of returning.
            Thread.sleep(delayTime);
        } catch (InterruptedException e) {
            // an interruption just ends the delay early
        }
    }
}
