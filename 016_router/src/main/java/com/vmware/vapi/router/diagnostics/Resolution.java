package com.vmware.vapi.router.diagnostics;

import java.util.Set;

/**
 * Defines the resolution that router statistics are collected at.
 *
 */
public enum Resolution {
    /**
     * Resolution of 1 minute
     */
    PER_MINUTE(TimePeriod.MINUTE_AND_LONGER),

    /**
     * Resolution of 1 second
     */
    PER_SECOND(TimePeriod.MINUTE_AND_SHORTER);


    /**
     * PER_SECOND supports only SECOND and MINUTE. PER_MINUTE supports MINUTE through DAY, so
     * MINUTE is the only period both accept.
     */
    private final Set<TimePeriod> supported;

    private Resolution(Set<TimePeriod> supported) {
        this.supported = supported;
    }

    /**
     * Returns whether this resolution makes sense to use for a given time period.
     */
    public boolean supports(TimePeriod timePeriod) {
        return this.supported.contains(timePeriod);
    }
}
