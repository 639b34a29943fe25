package com.vmware.vapi.endpoint.common;

import java.util.concurrent.TimeUnit;

/**
 * Time measurement helpers.
 */
public final class TimeHelper {

    private TimeHelper() {
    }

    /**
     * @return milliseconds from an arbitrary fixed origin; only differences are meaningful and they
     *         are not affected by changes of the wall clock
     */
    public static long elapsedTimeMillis() {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }
}
