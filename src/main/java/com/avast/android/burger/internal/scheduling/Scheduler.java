package com.avast.android.burger.internal.scheduling;

/**
 * Schedule data sending for Burger
 */
public interface Scheduler {
    /**
     * Schedules periodically data sending. Assumes that data sending does not have to be launched
     * right now.
     */
    void schedule(long intervalMs, String jobTag);

    void schedule(long intervalMs, String jobTag, boolean launchNow, boolean restartJobs);
}
