package com.avast.android.burger.internal.scheduling;

/**
 * Jobs are addressed by tag; cancel and isScheduled take the tag given to schedule.
 */
public interface BurgerScheduler {

    void schedule(long backOff, String tag);

    void cancel(String tag);

    boolean isScheduled(String tag);
}
