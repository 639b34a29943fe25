/*
 * Keeps an in-memory counter along with tallies of how many times inc, dec and reset were called,
 * and get reports all four as one Properties snapshot. inc and dec change the counter and return
 * its new value; reset zeroes only the counter and leaves the tallies as they are. All state is
 * held in plain fields of the instance.
 */
package com.vmware.vapi.sample.first.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.sample.first.CountSyncProvider;
import com.vmware.vapi.sample.first.CountTypes;

/**
 * Implementation of @link{Count} service
 */
public class CountImpl implements CountSyncProvider {
    /**
     * Has no lower bound, so dec from 0 gives -1.
     */
    private long counter = 0;
    private long inc = 0;
    private long dec = 0;
    /**
     * The call tallies are never cleared: after inc, inc, dec, reset, get reports counter 0, inc
     * 2, dec 1, reset 1.
     */
    private long reset = 0;

    @Override
    public long inc(InvocationContext invocationContext) {
        inc++;
        counter++;
        return counter;
    }

    @Override
    public long dec(InvocationContext invocationContext) {
        dec++;
        counter--;
        return counter;
    }

    @Override
    public void reset(InvocationContext invocationContext) {
        reset++;
        counter = 0;
    }

    @Override
    public CountTypes.Properties get(InvocationContext invocationContext) {
        // A new object is filled on each call, so the returned values are those read at this
        // moment.
        CountTypes.Properties props = new CountTypes.Properties();
        props.setCounter(counter);
        props.setInc(inc);
        props.setDec(dec);
        props.setReset(reset);
        return props;
    }

    @Override
    public void setLimits(Long lowerLimit, Long upperLimit, InvocationContext invocationContext) {
        // TODO: Implement
        return;
    }

    @Override
    public void resetLimits(InvocationContext invocationContext) {
        // TODO: Implement
        return;
    }
}
