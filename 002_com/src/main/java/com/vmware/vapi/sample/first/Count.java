package com.vmware.vapi.sample.first;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Sample API definition for the Count service.
 */
public interface Count
        extends Service, CountTypes {

    /**
     * Increase the counter by one.
     *
     */
    public long inc();

    /**
     * Increase the counter by one.
     *
     * @param ctx Execution context
     */
    public long inc(
                    InvocationConfig ctx);

    /**
     * Increase the counter by one.
     *
     * @param cb Callback for asynchronous result.
     */
    public void inc(AsyncCallback<Long> cb);

    /**
     * Increase the counter by one.
     *
     * @param cb Callback for asynchronous result.
     * @param ctx Execution context
     */
    public void inc(
                    AsyncCallback<Long> cb, InvocationConfig ctx);

    /**
     * Decrease the counter by one.
     *
     */
    public long dec();

    /**
     * Decrease the counter by one.
     *
     * @param ctx Execution context
     */
    public long dec(
                    InvocationConfig ctx);

    /**
     * Decrease the counter by one.
     *
     * @param cb Callback for asynchronous result.
     */
    public void dec(AsyncCallback<Long> cb);

    /**
     * Decrease the counter by one.
     *
     * @param cb Callback for asynchronous result.
     * @param ctx Execution context
     */
    public void dec(
                    AsyncCallback<Long> cb, InvocationConfig ctx);

    /**
     * Reset the counter to 0.
     *
     */
    public void reset();

    /**
     * Reset the counter to 0.
     *
     * @param ctx Execution context
     */
    public void reset(
                      InvocationConfig ctx);

    /**
     * Reset the counter to 0.
     *
     * @param cb Callback for asynchronous result.
     */
    public void reset(AsyncCallback<Void> cb);

    /**
     * Reset the counter to 0.
     *
     * @param cb Callback for asynchronous result.
     * @param ctx Execution context
     */
    public void reset(
                      AsyncCallback<Void> cb, InvocationConfig ctx);

    /**
     * Retrieve counter properties.
     *
     */
    public Properties get();

    /**
     * Retrieve counter properties.
     *
     * @param ctx Execution context
     */
    public Properties get(
                          InvocationConfig ctx);

    /**
     * Retrieve counter properties.
     *
     * @param cb Callback for asynchronous result.
     */
    public void get(AsyncCallback<Properties> cb);

    /**
     * Retrieve counter properties.
     *
     * @param cb Callback for asynchronous result.
     * @param ctx Execution context
     */
    public void get(
                    AsyncCallback<Properties> cb, InvocationConfig ctx);

    /**
     * Set value limits.
     *
     * @param lowerLimit Lower limit.
     * @param upperLimit Upper limit.
     */
    public void setLimits(
                          Long lowerLimit, Long upperLimit);

    /**
     * Set value limits.
     *
     * @param lowerLimit Lower limit.
     * @param upperLimit Upper limit.
     * @param ctx Execution context
     */
    public void setLimits(
                          Long lowerLimit, Long upperLimit, InvocationConfig ctx);

    /**
     * Set value limits.
     *
     * @param lowerLimit Lower limit.
     * @param upperLimit Upper limit.
     * @param cb Callback for asynchronous result.
     */
    public void setLimits(
                          Long lowerLimit, Long upperLimit, AsyncCallback<Void> cb);

    /**
     * Set value limits.
     *
     * @param lowerLimit Lower limit.
     * @param upperLimit Upper limit.
     * @param cb Callback for asynchronous result.
     * @param ctx Execution context
     */
    public void setLimits(
                          Long lowerLimit, Long upperLimit, AsyncCallback<Void> cb, InvocationConfig ctx);

    /**
     * Reset value limits.
     *
     */
    public void resetLimits();

    /**
     * Reset value limits.
     *
     * @param ctx Execution context
     */
    public void resetLimits(
                            InvocationConfig ctx);

    /**
     * Reset value limits.
     *
     * @param cb Callback for asynchronous result.
     */
    public void resetLimits(AsyncCallback<Void> cb);

    /**
     * Reset value limits.
     *
     * @param cb Callback for asynchronous result.
     * @param ctx Execution context
     */
    public void resetLimits(
                            AsyncCallback<Void> cb, InvocationConfig ctx);
}
