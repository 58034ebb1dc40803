package com.avast.android.taskkiller.stopper;

/**
 * Interface used to supply the ForceStopTask to other components.
 */
public interface ForceStopTaskAccessor {

    /**
     * Returns the most recent task, or null before the first forceStop.
     */
    ForceStopTask getTask();
}
