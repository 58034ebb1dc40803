package com.avast.android.taskkiller.stopper;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import com.avast.android.batterysaver.core.ForceStopListener;
import com.avast.android.batterysaver.core.WriteSettingsUtils;
import com.avast.android.taskkiller.TaskKiller;
import com.avast.android.taskkiller.internal.dagger.ComponentHolder;
import com.avast.android.taskkiller.stopper.exception.ForceStopNotPossibleException;
import com.avast.android.taskkiller.stopper.exception.ForceStopRunningException;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class used internally to take care of automatic Force Stop.
 */
@Singleton
public class ForceStopManagerImpl implements ForceStopTaskAccessor, ForceStopManager {

    /**
     * The Context is held for the manager's whole lifetime and is passed to every availability
     * check below.
     */
    private final Context context;

    /**
     * Each new task gets a copy of this set when it starts. A listener added while a task is
     * running therefore reaches only the next task.
     */
    private Set<ForceStopListener> listeners = new HashSet<ForceStopListener>();
    private ForceStopTask task;

    @Inject
    ForceStopManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public ForceStopTask getTask() {
        return task;
    }

    @Override
    public synchronized void addListener(ForceStopListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void forceStop(String... packageNames) throws ForceStopRunningException, ForceStopNotPossibleException {
        // This check runs first, so a running task is never replaced. A finished (2) or cancelled
        // (3) task may be replaced.
        checkNotRunning();
        Class accessibilityServiceClass = TaskKiller.getConfig().getAccessibilityServiceClass();
        // The device check comes before the configuration checks, so the message the caller sees
        // depends on this order.
        if (!ForceStopAvailability.isForceStopPossible(context)) {
            throw new ForceStopNotPossibleException();
        } else if (TaskKiller.getConfig().getAccessibilityServiceClass() == null) {
            throw new ForceStopNotPossibleException("Accessibility service class not provided during library initialization.");
        } else if (!ForceStopAvailability.isAutoForceStopAvailable(context, accessibilityServiceClass)) {
            throw new ForceStopNotPossibleException("Accessibility service is not enabled.");
        } else if (!TaskKiller.getConfig().isRotationHandledByApp() && !WriteSettingsUtils.canWriteSettings(context)) {
            throw new ForceStopNotPossibleException("Write settings permission not not granted.");
        }

        // The previous task reference is dropped here, and from now on events and explicit calls
        // go only to this task.
        task = ComponentHolder.getComponent().getStopper();
        task.setListeners(listeners);
        task.startForceStop(packageNames);
    }

    @Override
    public synchronized void onAccessibilityEvent(AccessibilityEvent event) {
        if (task != null) {
            task.onAccessibilityEvent(event);
        }
    }

    @Override
    public synchronized void onExplicitCall(int taskId) {
        if (task != null) {
            task.onExplicitCall(taskId);
        }
    }

    @Override
    public synchronized int getState() {
        // Reports 0 (not started) while no task has been created yet.
        return task == null ? 0 : task.getState();
    }

    private void checkNotRunning() throws ForceStopRunningException {
        // State 1 means the task is running
        if (task != null && task.getState() == 1) {
            throw new ForceStopRunningException();
        }
    }
}
