package com.avast.android.taskkiller.stopper;

import android.view.accessibility.AccessibilityEvent;

import com.avast.android.batterysaver.core.ForceStopListener;
import com.avast.android.taskkiller.stopper.exception.ForceStopNotPossibleException;
import com.avast.android.taskkiller.stopper.exception.ForceStopRunningException;

import javax.inject.Singleton;

/**
 * Interface used internally to take care of automatic Force Stop. This interface provides more public API than
 * {@link ForceStopTaskAccessor}.
 */
@Singleton
public interface ForceStopManager {

    /**
     * Adds a listener for the Force Stop process.
     *
     * @param listener listener to add
     */
    void addListener(ForceStopListener listener);

    /**
     * Starts a new automatic Force Stop on the specified packages.
     *
     * @param packages packages to stop
     * @throws ForceStopRunningException     if there is a Force stop task running already
     * @throws ForceStopNotPossibleException if the automatic Force stop is not possible on the device
     */
    void forceStop(String... packages) throws ForceStopRunningException, ForceStopNotPossibleException;

    /**
     * Passes the accessibility event to a Force Stop task.
     *
     * @param event the accessibility event to pass
     */
    void onAccessibilityEvent(AccessibilityEvent event);

    /**
     * Notifies a Force Stop task that an explicit call canceled the Force Stop.
     *
     * @param id id used to identify the caller
     */
    void onExplicitCall(int id);

    /**
     * Returns the current state of the Force Stop task this instance holds.
     *
     * @return state of the Force Stop task this instance holds
     */
    int getState();
}
