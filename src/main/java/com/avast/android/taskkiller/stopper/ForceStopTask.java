package com.avast.android.taskkiller.stopper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.avast.android.batterysaver.core.CancelReasonMonitor;
import com.avast.android.batterysaver.core.ForceStopCancelReason;
import com.avast.android.batterysaver.core.ForceStopListener;
import com.avast.android.batterysaver.core.ForceStopResult;
import com.avast.android.batterysaver.core.RotationSettings;
import com.avast.android.batterysaver.core.TaskKillerLog;
import com.avast.android.batterysaver.core.WriteSettingsUtils;
import com.avast.android.taskkiller.TaskKiller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.inject.Inject;

/**
 * This class represents one running Force stop task.
 */
public class ForceStopTask implements TemporaryDisableController.TemporaryDisableCallback {
    private static final int MESSAGE_FORCE_STOP_TIME_OUT = 1;
    private static final int MESSAGE_RESULT_TIME_OUT = 2;
    private static final int MESSAGE_CANCEL_TIME_OUT = 3;
    private static final int MESSAGE_APP_LOCKING_TIME_OUT = 4;

    /**
     * Per-app limit. If no result is recorded within 10 s of opening the settings screen, the app
     * is recorded as failed and the next one starts.
     */
    private static final int FORCE_STOP_BUTTON_SEARCH_TIMEOUT_MS = 10000;
    private static final long APP_DETAILS_CALLBACK_DELAY_MS = 500; // Half a second
    /**
     * Retry budget after an App Details event without a clickable button: 6 checks × 500 ms = 3 s.
     */
    private static final int APP_DETAILS_CALLBACK_TIMES = 6; // Try every half a second but only 3 seconds in total

    /**
     * If no app-locking reply arrives within 2 s of a disable request, stopping continues anyway.
     */
    private static final int APP_LOCKING_WAITING_TIME = 2000;

    private final Context context;
    private final AccessibilityNodeHelper clicker;
    private final ForceStopButtonFinder finder;

    // Cancels the task on an incoming call
    private PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Only ringing cancels the task. Off-hook and idle changes are ignored.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    onCancelRequest(ForceStopCancelReason.INCOMING_CALL);
                    break;
                default:
                    break;
            }
        }
    };

    // This component name is used to check that we are in the Application Details screen
    private final ComponentName appDetailComponent;

    // Queue of apps to be force stopped
    private Queue<String> pendingPackages;
    // Packages stopped, failed and not found during this task
    private Set<String> stoppedPackages;
    private Set<String> failedPackages;
    private Set<String> notFoundPackages;
    /**
     * The package whose settings screen is open. It is null between apps and once its result has
     * been recorded.
     */
    private String currentPackage;
    private CancelReasonMonitor appLockMonitor;

    // Currently detected window ID
    private int windowId;
    // Waiting for Application details window to be shown
    private boolean waitingForDetail;
    // Waiting for the confirmation dialog
    private boolean waitingForConfirm;

    // Result of the finished or cancelled task
    private ForceStopResult result;

    private Set<ForceStopListener> listeners;

    // Screen rotation data
    private boolean savedRotationLock;
    /**
     * -1 means no user rotation was saved, so the release step leaves the user rotation untouched.
     */
    private int savedRotation = -1;
    /**
     * -1 means not read yet; -2 means it cannot be fixed (no write-settings permission or no
     * auto-rotation). Any other value is the display rotation read from the root activity.
     */
    private int rotation = -1;

    // Counter of delayed checks for "Force stop" button detection
    private int delayedChecks = 0;

    // 0 - not started, 1 - running, 2 - finished, 3 - cancelled
    private int state = 0;
    /**
     * Timeouts and delayed checks all run on the main looper. Returning false for an unknown code
     * lets Handler fall back to its own handleMessage.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            boolean messageFound = true;
            switch (message.what) {
                case MESSAGE_FORCE_STOP_TIME_OUT:
                    TaskKillerLog.forceStopTag.debug("Automatic Force stop timed out, finishing the Force stop task.");
                    onCancelRequest(ForceStopCancelReason.FORCE_STOP_TIME_OUT);
                    break;
                case MESSAGE_RESULT_TIME_OUT:
                    TaskKillerLog.forceStopTag.debug("Calling of result callback timed out, calling it now.");
                    notifyFinished(getResult());
                    break;
                case MESSAGE_CANCEL_TIME_OUT:
                    TaskKillerLog.forceStopTag.debug("Calling of cancel callback timed out, calling it now.");
                    notifyCancelled(getResult());
                    break;
                case MESSAGE_APP_LOCKING_TIME_OUT:
                    TaskKillerLog.forceStopTag.debug("Waiting for app locking timed out, start Force stop task from app locking.");
                    resumePendingStop();
                    break;
                default:
                    messageFound = false;
            }
            return messageFound;
        }
    });
    private TemporaryDisableController appLocker;
    /**
     * The package waiting for the app-locking reply before its settings screen opens. It is
     * cleared once started.
     */
    private String pendingPackage;
    /**
     * Read once in startForceStop and used for every app of this task.
     */
    private boolean appLockingEnabled;

    private final RotationSettings rotationLock;

    @Inject
    public ForceStopTask(Context context, AccessibilityNodeHelper clicker, ForceStopButtonFinder finder,
                         TemporaryDisableController appLocker, RotationSettings rotationLock) {
        this.context = context;
        this.clicker = clicker;
        this.finder = finder;
        this.pendingPackages = new LinkedList<String>();
        this.appLocker = appLocker;
        this.rotationLock = rotationLock;

        CancelReasonMonitor.CancelReasonListener listener = new CancelReasonMonitor.CancelReasonListener() {
            @Override
            public void onCancelReason(ForceStopCancelReason reason) {
                onCancelRequest(reason);
            }
        };
        // The monitor feeds its cancel reasons into onCancelRequest. It runs only between
        // startForceStop and finishStopping.
        this.appLockMonitor = new CancelReasonMonitor(this.context, listener);

        // A null component is only logged. isAppDetailEvent then never matches, so every app ends
        // through the 10 s timeout.
        this.appDetailComponent = AppDetailsHelper.getAppDetailsComponent(context);
        if (appDetailComponent == null) {
            TaskKillerLog.forceStopTag.warning("Can't find App Detail component.");
        }
    }

    synchronized int getState() {
        return state;
    }

    /**
     * Must be called before startForceStop, because onStart is sent there. Without a set, all
     * notifications are skipped.
     */
    synchronized void setListeners(Set<ForceStopListener> listeners) {
        // Work on a copy of the caller's set
        this.listeners = new HashSet<ForceStopListener>(listeners);
    }

    /**
     * Starts the task: queues the packages, sets state 1, starts the monitors and posts the first
     * app. The first app runs on the main thread after this method returns, so onStart always
     * comes first.
     */
    synchronized void startForceStop(String... packages) {
        TaskKillerLog.forceStopTag.debug("Going to automatically force stop apps: " + Arrays.toString(packages));
        appLockingEnabled = appLocker.isTemporaryDisableServiceAvailable();
        if (appLockingEnabled) {
            appLocker.start(this);
        }
        // Queue all packages
        for (String pkg : packages) {
            // Duplicates are dropped, so each package is tried at most once. For example ("a",
            // "b", "a") queues a, b.
            if (!pendingPackages.contains(pkg)) {
                pendingPackages.add(pkg);
            }
        }

        // The result sets are sized from the deduplicated queue.
        stoppedPackages = new HashSet<String>(pendingPackages.size());
        failedPackages = new HashSet<String>(pendingPackages.size());
        notFoundPackages = new HashSet<String>(pendingPackages.size());

        state = 1;
        // On a first start rotation is still -1, so only the app-handled path acts here. The lock
        // itself comes later from fixRotationFor.
        fixScreenRotation();

        appLockMonitor.start();
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,
                PhoneStateListener.LISTEN_CALL_STATE);

        notifyStarted();

        // Start the first app
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopNextApp();
            }
        });
    }

    public synchronized void onAccessibilityEvent(AccessibilityEvent event) {
        // Events are ignored unless the task is running, and only window-state changes are
        // examined.
        if (state == 1) {
            int eventType = event.getEventType();
            if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                if (isAppDetailEvent(event)) {
                    handleAppDetailEvent(event);
                } else if (isConfirmDialogEvent(event)) {
                    handleConfirmDialog(event);
                }
            }
        } else {
            TaskKillerLog.forceStopTag.debug("Ignoring accessibility event because the stopping process is not running anymore.");
        }
    }

    private boolean isAppDetailEvent(AccessibilityEvent event) {
        CharSequence packageName = event.getPackageName();
        CharSequence className = event.getClassName();

        // Both the package and the class must match the resolved App Details activity.
        return appDetailComponent != null
                && packageName.equals(appDetailComponent.getPackageName())
                && className.equals(appDetailComponent.getClassName());
    }

    private boolean isConfirmDialogEvent(AccessibilityEvent event) {
        // Matches any window class ending in "AlertDialog". handleConfirmDialog ignores it unless
        // a Force stop click is pending.
        return event.getClassName().toString().endsWith("AlertDialog");
    }

    private synchronized void handleAppDetailEvent(AccessibilityEvent event) {
        if (!waitingForDetail) {
            TaskKillerLog.forceStopTag.debug("Ignoring app detail window accessibility event, not currently waiting for it.");
        } else {
            boolean clicked = false;
            int eventWindowId = event.getWindowId();
            TaskKillerLog.forceStopTag.debug("App detail screen detected, window id: " + eventWindowId);
            // Skip repeated events for the same window
            if (windowId == eventWindowId) {
                TaskKillerLog.forceStopTag.debug("Already seen that window, doing nothing.");
            } else {
                windowId = eventWindowId;

                AccessibilityNodeInfo rootNode = event.getSource();
                AccessibilityNodeInfo forceStopButton = finder.findForceStopButton(rootNode);
                if (forceStopButton != null) {
                    // A disabled button means this app is already stopped. It is recorded as a
                    // success without waiting for a dialog.
                    if (forceStopButton.isEnabled()) {
                        clicked = clicker.performClick(forceStopButton);
                        forceStopButton.recycle();
                    } else {
                        TaskKillerLog.forceStopTag.debug("\"Force stop\" button is disabled = already clicked.");
                        recordResult(true);
                        return;
                    }
                } else {
                    TaskKillerLog.forceStopTag.debug("\"Force stop\" button in application settings screen was not found!");
                }

                if (clicked) {
                    TaskKillerLog.forceStopTag.debug("\"Force stop\" button clicked.");
                    waitingForDetail = false;
                    waitingForConfirm = true;
                } else {
                    // The button may not be present yet, so recheck a few times until it appears
                    TaskKillerLog.forceStopTag.debug("\"Force stop\" button not clicked, scheduling a delayed check.");
                    // Start new guarded delayed checks (reset the counter)
                    delayedChecks = 0;
                    // The root node is kept for the delayed checks, which search it again instead
                    // of waiting for a new event.
                    scheduleDelayedCheck(rootNode, eventWindowId);
                }
            }
        }
    }

    /**
     * Clears currentPackage before onPackageStopped. If that call ends the task, the package is
     * therefore not listed as remaining.
     */
    private void recordResult(boolean result) {
        if (result) {
            stoppedPackages.add(currentPackage);
        } else {
            failedPackages.add(currentPackage);
        }
        String packageName = currentPackage;
        currentPackage = null;

        onPackageStopped(result, packageName);
    }

    /**
     * Every call uses up one try, even when the window no longer matches. After
     * APP_DETAILS_CALLBACK_TIMES tries without a click, the app is recorded as failed.
     */
    private synchronized void checkAppDetailDelayed(AccessibilityNodeInfo accessibilityRootNode, int winId) {
        boolean clicked = false;

        // Increase the tries count
        delayedChecks++;

        if (!waitingForDetail) {
            TaskKillerLog.forceStopTag.debug("Ignoring the delayed app detail window check, not currently waiting for it.");
        } else {
            TaskKillerLog.forceStopTag.debug("Delayed App detail screen check, window id: " + winId);
            // A different id means a newer App Details event has reset the counter and started its
            // own chain. This chain stops without rescheduling.
            if (windowId != winId) {
                TaskKillerLog.forceStopTag.debug("Window id does not match the window id from the original event, doing nothing.");
            } else {
                AccessibilityNodeInfo forceStopButton = finder.findForceStopButton(accessibilityRootNode);
                if (forceStopButton != null) {
                    clicked = clicker.performClick(forceStopButton);
                    forceStopButton.recycle();
                } else if (delayedChecks < APP_DETAILS_CALLBACK_TIMES) {
                    TaskKillerLog.forceStopTag.debug("\"Force stop\" button in application settings screen was not found!");
                } else {
                    TaskKillerLog.forceStopTag.warning("\"Force stop\" button in application settings screen was not found!");
                }

                if (clicked) {
                    TaskKillerLog.forceStopTag.debug("\"Force stop\" button clicked from delayed check.");
                    waitingForDetail = false;
                    waitingForConfirm = true;
                } else if (delayedChecks < APP_DETAILS_CALLBACK_TIMES) {
                    TaskKillerLog.forceStopTag.debug("\"Force stop\" button not clicked from delayed check, waiting for the next try. "
                            + "Remaining tries: " + (APP_DETAILS_CALLBACK_TIMES - delayedChecks));
                    // Schedule next check
                    scheduleDelayedCheck(accessibilityRootNode, winId);
                } else {
                    // Same effect as recordResult(false), but it also clears waitingForDetail so
                    // later events for this window are ignored.
                    failedPackages.add(currentPackage);
                    String packageName = currentPackage;
                    currentPackage = null;
                    waitingForDetail = false;
                    TaskKillerLog.forceStopTag.debug("\"Force stop\" button not clicked.");
                    onPackageStopped(false, packageName);
                }
            }
        }
    }

    private void scheduleDelayedCheck(final AccessibilityNodeInfo accessibilityRootNode, final int winId) {
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAppDetailDelayed(accessibilityRootNode, winId);
            }
        }, APP_DETAILS_CALLBACK_DELAY_MS);
    }

    /**
     * waitingForConfirm is cleared before clicking, so a second dialog event for the same click is
     * ignored. A missing OK button records a failure.
     */
    private synchronized void handleConfirmDialog(AccessibilityEvent event) {
        boolean result = false;

        if (!waitingForConfirm) {
            TaskKillerLog.forceStopTag.debug("Ignoring confirm force stop dialog event, not currently waiting for it.");
        } else {
            waitingForConfirm = false;

            AccessibilityNodeInfo okButton = finder.findOkButton(event.getSource());
            if (okButton != null) {
                result = clicker.performClick(okButton);
                if (result) {
                    TaskKillerLog.forceStopTag.debug("App was force stopped - OK button in the dialog clicked.");
                } else {
                    TaskKillerLog.forceStopTag.debug("App was not force stopped - OK button in the dialog not clicked.");
                }
                okButton.recycle();
            } else {
                TaskKillerLog.forceStopTag.warning("\"OK\" button in force stop dialog in application settings screen was not "
                        + "found!");
            }

            recordResult(result);
        }
    }

    /**
     * Reached for every outcome: success, failure, not found and timeout. It continues only while
     * the task is running, and it removes the per-app timeout before the next app sets its own.
     */
    private synchronized void onPackageStopped(boolean packageStopped, String packageName) {
        TaskKillerLog.forceStopTag.debug("App force stop finished and "
                + (packageStopped ? "was stopped." : "was NOT stopped!"));
        notifyPackageResult(packageStopped, packageName);

        if (state == 1) {
            this.handler.removeMessages(MESSAGE_FORCE_STOP_TIME_OUT);
            stopNextApp();
        } else {
            TaskKillerLog.forceStopTag.debug("Not continuing with stopping because the stopping process is not running anymore.");
        }
    }

    /**
     * Stops apps one at a time. An empty queue finishes with no cancel reason, which gives state
     * 2.
     */
    private void stopNextApp() {
        if (state == 1) {
            if (!pendingPackages.isEmpty()) {
                String packageName = pendingPackages.poll();
                TaskKillerLog.forceStopTag.debug("Continuing with next app to stop: " + packageName);
                // With app locking, the settings screen opens only from a TemporaryDisableCallback
                // or from MESSAGE_APP_LOCKING_TIME_OUT.
                if (appLockingEnabled) {
                    // Disable app locking first and run next app stopping from callback
                    pendingPackage = packageName;
                    appLocker.disableAppLocking();
                } else {
                    // No app locking, proceed to next app
                    notifyPackageStopping(packageName);
                    startStoppingApp(packageName);
                }
            } else {
                TaskKillerLog.forceStopTag.debug("Nothing more to stop, finishing.");
                // We are done, nothing to stop
                finish(null);
            }
        } else {
            TaskKillerLog.forceStopTag.debug("Cannot continue with next app because the stopping process is not running.");
        }
    }

    /**
     * An uninstalled package goes into notFoundPackages, not failedPackages. Its result is posted,
     * so onPackageStopped runs after this method returns.
     */
    private synchronized void startStoppingApp(final String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Not an actual application, skip stopping and continue
            TaskKillerLog.forceStopTag.warning("Package name is not an app: " + packageName);
            notFoundPackages.add(packageName);
            handler.post(new Runnable() {

                @Override
                public void run() {
                    onPackageStopped(false, packageName);
                }

            });
            return;
        }

        // Set before the screen opens so that its first window event is not ignored.
        waitingForDetail = true;

        // Stop waiting for this app after a while
        handler.removeMessages(MESSAGE_FORCE_STOP_TIME_OUT);
        handler.sendEmptyMessageDelayed(MESSAGE_FORCE_STOP_TIME_OUT, FORCE_STOP_BUTTON_SEARCH_TIMEOUT_MS);

        // Set only after the install check, so a package skipped as not found never becomes
        // currentPackage.
        currentPackage = packageName;

        ForceStopTaskRootActivity.startForceStop(this.context, currentPackage);
    }

    synchronized void onExplicitCall(int taskId) {
        cancelStopping(ForceStopCancelReason.EXPLICIT_CALL, taskId);
    }

    /**
     * Cancel requests without a caller use -1 as the explicit-call id.
     */
    synchronized void onCancelRequest(ForceStopCancelReason reason) {
        cancelStopping(reason, -1);
    }

    /**
     * FORCE_STOP_TIME_OUT only fails the current app and moves on. Every other reason ends the
     * whole task.
     */
    private void cancelStopping(ForceStopCancelReason reason, int explicitCallId) {
        TaskKillerLog.forceStopTag.debug("Cancel of force stop process called. Reason: " + reason);
        if (state == 1) {
            if (reason == ForceStopCancelReason.FORCE_STOP_TIME_OUT) {
                TaskKillerLog.forceStopTag.debug("App " + currentPackage + " force stop timed out");
                recordResult(false);
            } else {
                TaskKillerLog.forceStopTag.debug("Cancelling the force stop process.");
                if (stoppedPackages.size() == 0) {
                    TaskKillerLog.forceStopTag.warning("Cancelling force stopping when no apps stopped because of: " + reason);
                } else {
                    TaskKillerLog.forceStopTag.warning("Cancelling force stopping because of: " + reason);
                }
                finishStopping(reason, explicitCallId);
            }
        } else {
            TaskKillerLog.forceStopTag.debug("Not cancelling the force stop process because it is not running.");
        }
    }

    /**
     * Normal completion: a null reason gives state 2 and a result without a cancel reason.
     */
    private synchronized void finish(ForceStopCancelReason reason) {
        finishStopping(reason, -1);
    }

    /**
     * Stops the timers, the monitors and the phone listener before building the result. The sets
     * are nulled only after they have been handed to the result.
     */
    private synchronized void finishStopping(ForceStopCancelReason reason, int explicitCallId) {
        boolean finishedWithCancel = reason != null;
        handler.removeMessages(MESSAGE_APP_LOCKING_TIME_OUT);
        handler.removeMessages(MESSAGE_FORCE_STOP_TIME_OUT);
        waitingForDetail = false;
        waitingForConfirm = false;
        if (appLockMonitor != null) {
            appLockMonitor.stop();
        }
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,
                PhoneStateListener.LISTEN_NONE);
        appLocker.stop();

        List<String> remainingPackages;
        if (currentPackage != null) {
            // The app in progress is listed first. For example, current "b" with queue [c, d]
            // gives [b, c, d].
            remainingPackages = new ArrayList<String>(pendingPackages.size() + 1);
            remainingPackages.add(currentPackage);
            remainingPackages.addAll(pendingPackages);
        } else {
            remainingPackages = new ArrayList<String>(pendingPackages.size());
            remainingPackages.addAll(pendingPackages);
        }

        if (finishedWithCancel) {
            result = new ForceStopResult(stoppedPackages, failedPackages, notFoundPackages,
                    remainingPackages, reason, explicitCallId);
            // checkNotRunning allows a new task in both state 3 and state 2.
            state = 3;
        } else {
            result = new ForceStopResult(stoppedPackages, failedPackages, notFoundPackages,
                    remainingPackages);
            state = 2;
        }
        TaskKillerLog.forceStopTag.debug("Force stop result - " + result.toString());

        // Clean up task class
        pendingPackages = null;
        // Nulling these fields leaves the set objects already held by the result intact.
        stoppedPackages = null;
        failedPackages = null;
        notFoundPackages = null;

        // Finish root activity
        ForceStopTaskRootActivity.startFinish(context);
        // Removes any earlier fallback before scheduling the new one. Listeners get onResult or
        // onFailure 5 s later unless removePendingCallbacks runs first.
        removePendingCallbacks();
        handler.sendEmptyMessageDelayed(finishedWithCancel ? MESSAGE_CANCEL_TIME_OUT : MESSAGE_RESULT_TIME_OUT,
                5000);
        // Rotation is restored last, after the root activity has been asked to finish.
        releaseScreenRotation();
    }

    /**
     * Cancels the 5 s result fallback. Unless notifyFinished or notifyCancelled is called
     * afterwards, listeners then get no result.
     */
    synchronized void removePendingCallbacks() {
        handler.removeMessages(MESSAGE_CANCEL_TIME_OUT);
        handler.removeMessages(MESSAGE_RESULT_TIME_OUT);
    }

    /**
     * Locks the screen rotation for the time of the task, or lets the listeners handle it.
     */
    private void fixScreenRotation() {
        // When the app handles rotation, listeners are told and the system settings are never
        // touched.
        if (TaskKiller.getConfig().isRotationHandledByApp()) {
            notifyStarting();
        } else if (rotation != -1 && rotation != -2) {
            TaskKillerLog.forceStopTag.debug("Fixing screen rotation.");
            // Disable auto-rotation
            savedRotationLock = rotationLock.isAutoRotationEnabled();
            if (savedRotationLock) {
                rotationLock.setAutoRotation(false);
            }

            // Fix the rotation in user preferences
            savedRotation = rotationLock.getUserRotation();
            if (savedRotation != rotation) {
                rotationLock.setUserRotation(rotation);
            }
        } else {
            TaskKillerLog.forceStopTag.debug("Can't fix screen rotation.");
        }
    }

    private void releaseScreenRotation() {
        if (TaskKiller.getConfig().isRotationHandledByApp()) {
            notifyEnding();
        } else if (rotation != -1 && rotation != -2) {
            TaskKillerLog.forceStopTag.debug("Releasing screen rotation.");
            // Auto-rotation state differs from the saved one
            if (rotationLock.isAutoRotationEnabled() != savedRotationLock) {
                // Let's fix it
                rotationLock.setAutoRotation(savedRotationLock);
            }

            // A savedRotation of -1 means nothing was saved, so nothing is written back.
            if (rotationLock.getUserRotation() != savedRotation && savedRotation != -1) {
                rotationLock.setUserRotation(savedRotation);
            }
        } else {
            TaskKillerLog.forceStopTag.debug("Can't release screen rotation.");
        }
    }

    /**
     * Reads the current display rotation from the activity and fixes it (if auto-rotation is available).
     */
    void fixRotationFor(Activity forceStopRootActivity) {
        // Rotation not yet initialized
        if (!TaskKiller.getConfig().isRotationHandledByApp() && rotation == -1) {
            // The rotation is read at most once per task. -2 marks it as unfixable, so later calls
            // and the release step skip it.
            if (WriteSettingsUtils.canWriteSettings(forceStopRootActivity)
                    && rotationLock.isAutoRotationAvailable()) {
                Display d = forceStopRootActivity.getWindowManager().getDefaultDisplay();
                rotation = d.getRotation();
                // Called again here because at startForceStop the rotation was still -1.
                fixScreenRotation();
            } else {
                rotation = -2;
            }
        }
    }

    /**
     * Null until the task finishes or is cancelled.
     */
    synchronized ForceStopResult getResult() {
        return result;
    }

    private void notifyStarted() {
        if (listeners != null) {
            for (ForceStopListener l : listeners) {
                l.onStart();
            }
        }
    }

    private void notifyPackageStopping(String packageName) {
        if (listeners != null) {
            for (ForceStopListener l : listeners) {
                l.onProcessStopped(packageName);
            }
        }
    }

    private void notifyPackageResult(boolean result, String packageName) {
        if (listeners != null) {
            for (ForceStopListener l : listeners) {
                l.onAppStopped(result, packageName);
            }
        }
    }

    synchronized void notifyFinished(ForceStopResult result) {
        if (listeners != null) {
            for (ForceStopListener l : listeners) {
                l.onResult(result);
            }
        }
    }

    synchronized void notifyCancelled(ForceStopResult result) {
        if (listeners != null) {
            for (ForceStopListener l : listeners) {
                l.onFailure(result);
            }
        }
    }

    private void notifyStarting() {
        if (listeners != null) {
            for (ForceStopListener l : listeners) {
                l.onFixScreenRotation();
            }
        }
    }

    private void notifyEnding() {
        if (listeners != null) {
            for (ForceStopListener l : listeners) {
                l.onReleaseScreenRotation();
            }
        }
    }

    /**
     * Every disable request restarts the 2 s wait. If no reply comes, resumePendingStop runs from
     * the timeout.
     */
    @Override
    public void onDisableRequested() {
        // Reset timeout handler
        handler.removeMessages(MESSAGE_APP_LOCKING_TIME_OUT);
        // And set it again with normal timeout
        handler.sendEmptyMessageDelayed(MESSAGE_APP_LOCKING_TIME_OUT, APP_LOCKING_WAITING_TIME);
    }

    @Override
    public void onDisabled() {
        // App locking is disabled, continue with the pending app
        resumePendingStop();
    }

    @Override
    public void onEnabled() {
        // Log only
        TaskKillerLog.appLockTag.debug("AMS app locking was renewed.");
    }

    @Override
    public void onWrongReply() {
        // Unknown reply, continue as on failure
        TaskKillerLog.appLockTag.debug("We do not know, what happen while trying to disable AMS app locking.");
        resumePendingStop();
    }

    @Override
    public void onFailed() {
        // We failed to disable app locking, continue anyway
        TaskKillerLog.appLockTag.debug("We failed  to disable AMS app locking.");
        resumePendingStop();
    }

    /**
     * Shared by every app-locking outcome and by the timeout. Clearing pendingPackage stops a late
     * second callback from opening the same app again.
     */
    private void resumePendingStop() {
        // Reset timeout handler
        handler.removeMessages(MESSAGE_APP_LOCKING_TIME_OUT);
        if (state == 1) {
            // Starts current starting process immediately
            if (pendingPackage != null) {
                notifyPackageStopping(pendingPackage);
                startStoppingApp(pendingPackage);
            }
            pendingPackage = null;
        } else {
            TaskKillerLog.forceStopTag.debug("Cannot start Force stop task from app locking callback because the stopping process is not running.");
        }
    }
}
