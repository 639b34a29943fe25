/*
 * Fixed statistic windows, each holding its length in seconds, with two preset groups that
 * Resolution uses to decide which windows a per-minute or per-second resolution can serve. MINUTE
 * is in both groups, so either resolution supports it. fromSeconds maps a raw length in seconds
 * back to its constant.
 */
package com.vmware.vapi.router.diagnostics;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An enumeration over the runnable statistic collection periods we
 * support.
 */
public enum TimePeriod {
    SECOND(1),
    MINUTE(60),
    FIVE_MINUTES(300),
    THIRTY_MINUTES(1800),
    HOUR(3600),
    FOUR_HOURS(14400),
    TWELVE_HOURS(43200),
    DAY(86400);

    /**
     * The static block builds both groups as unmodifiable sets, so callers cannot change them.
     */
    public static final Set<TimePeriod> MINUTE_AND_LONGER;
    public static final Set<TimePeriod> MINUTE_AND_SHORTER;
    static {
        Set<TimePeriod> longerInit = new HashSet<TimePeriod>();
        longerInit.add(TimePeriod.MINUTE);
        longerInit.add(TimePeriod.FIVE_MINUTES);
        longerInit.add(TimePeriod.THIRTY_MINUTES);
        longerInit.add(TimePeriod.HOUR);
        longerInit.add(TimePeriod.FOUR_HOURS);
        longerInit.add(TimePeriod.TWELVE_HOURS);
        longerInit.add(TimePeriod.DAY);
        MINUTE_AND_LONGER = Collections.unmodifiableSet(longerInit);

        Set<TimePeriod> shorterInit = new HashSet<TimePeriod>();
        shorterInit.add(TimePeriod.SECOND);
        shorterInit.add(TimePeriod.MINUTE);
        MINUTE_AND_SHORTER = Collections.unmodifiableSet(shorterInit);
    }

    private TimePeriod(int seconds) {
        this.seconds = seconds;
    }

    private int seconds;

    public int inSeconds() {
      return seconds;
    }

    public int inMinutes() {
        // Integer division truncates; only SECOND is under a minute and gives 0, while
        // FIVE_MINUTES gives 300 / 60 = 5.
        if (inSeconds() < MINUTE.inSeconds()) {
            return 0;
        } else {
            return inSeconds() / MINUTE.inSeconds();
        }
    }

    /**
     * Scans every constant in turn; 60 returns MINUTE, while 90 matches none and throws
     * IllegalArgumentException.
     */
    public static TimePeriod fromSeconds(int seconds) {
        for (TimePeriod timePeriod : TimePeriod.values()) {
            if (timePeriod.seconds == seconds) {
                return timePeriod;
            }
        }
        throw new IllegalArgumentException("no period for " + seconds + " seconds is currently defined");
    }
}
