package com.avast.android.batterysaver.core;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Comparisons of epoch-millisecond times.
 */
public final class TimeUtils {

    /**
     * How long a check stays fresh: one check a day.
     */
    private static final long CHECK_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1);

    private TimeUtils() {
    }

    /**
     * True when both times fall on the same calendar day in the default time zone.
     */
    public static boolean isSameDay(long firstMillis, long secondMillis) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMillis);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMillis);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whole days between the two times, whichever is later.
     */
    public static long daysBetween(long firstMillis, long secondMillis) {
        return TimeUnit.MILLISECONDS.toDays(Math.abs(firstMillis - secondMillis));
    }

    /**
     * True when the last check was less than a day before now (and not in the future).
     */
    public static boolean isWithinCheckInterval(long lastCheckMillis, long nowMillis) {
        long elapsed = nowMillis - lastCheckMillis;
        return elapsed >= 0 && elapsed < CHECK_INTERVAL_MILLIS;
    }
}
