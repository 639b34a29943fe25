package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Sample API definition for the Count service.
 */
public interface CountProvider
        extends Service, CountTypes {

    /**
     * Increase the counter by one.
     *
     */
    public void inc(AsyncContext<Long> ctx);

    /**
     * Decrease the counter by one.
     *
     */
    public void dec(AsyncContext<Long> ctx);

    /**
     * Reset the counter to 0.
     *
     */
    public void reset(AsyncContext<Void> ctx);

    /**
     * Retrieve counter properties.
     *
     */
    public void get(AsyncContext<Properties> ctx);

    /**
     * Set value limits.
     *
     * @param lowerLimit Lower limit.
     * @param upperLimit Upper limit.
     */
    public void setLimits(Long lowerLimit, Long upperLimit, AsyncContext<Void> ctx);

    /**
     * Reset value limits.
     *
     */
    public void resetLimits(AsyncContext<Void> ctx);
}
