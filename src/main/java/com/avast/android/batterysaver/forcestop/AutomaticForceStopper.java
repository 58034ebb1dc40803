package com.avast.android.batterysaver.forcestop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.MainFragment;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.AppRatingsMessage;
import com.avast.android.batterysaver.core.AppsStoppedEvent;
import com.avast.android.batterysaver.core.CancelledAppStoppingEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ForceStopListener;
import com.avast.android.batterysaver.core.ForceStopResult;
import com.avast.android.batterysaver.core.LifecycleDispatcher;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.forcestop.overlay.ForceStopAppsAnimationOverlay;
import com.avast.android.batterysaver.forcestop.overlay.OverlayServiceConnection;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.overlay.OverlayService;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.stats.dao.StatDao;
import com.avast.android.batterysaver.stats.model.Stat;
import com.avast.android.taskkiller.TaskKiller;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;
import com.avast.android.taskkiller.stopper.ForceStopManager;
import com.avast.android.taskkiller.stopper.exception.ForceStopNotPossibleException;
import com.avast.android.taskkiller.stopper.exception.ForceStopRunningException;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs one automatic force-stop pass: it checks preconditions, shows the animated overlay and asks
 * the stopper to stop the packages. It then records stats, shows the result screen and resets its
 * state. It stays registered as a stopper listener and bus subscriber for its whole lifetime.
 */
@Singleton
public class AutomaticForceStopper implements ForceStopAppsAnimationOverlay.ActionListener, ForceStopListener {

    private static final int MSG_HIDE_OVERLAY = 1;

    /**
     * Delay in milliseconds before the overlay is hidden after a run ends or fails.
     */
    private static final int DELAY = 500;

    /**
     * Per-run state; cleanUp() resets it after every result or failure.
     */
    private StoppableApp[] stoppedApps;

    private Toast toast;

    private ForceStopManager stopper;

    private final Context context;

    private final DevSettings settings;

    private RunningAppRatingsManager runningApps;

    private boolean hadStoppedApps;

    private boolean showResult;

    private Bundle resultBundle;

    private ProfileRepository profileManager;

    private final HashMap<String, StoppableApp> stoppableAppsByPackage = new HashMap<>();

    private ForceStopAppsAnimationOverlay overlay;

    private OverlayServiceConnection overlayConnection;

    private LifecycleDispatcher lifecycleDispatcher;

    private RunningAppsAlertPolicy alertPolicy;

    private long savedTime;

    private final RotationController rotationController;

    private final BatteryStatsSettings secureSettings;

    private final BatteryTimeEstimator batteryMonitor;

    private final BurgerEventTracker burgerManager;

    private final StatDao statsDao;

    private final Tracker tracker;

    private boolean savedAutoRotate;

    /**
     * This stays -1 until onFixScreenRotation() records the controller value, and onReleaseScreenRotation() does not restore
     * it while it is -1.
     */
    private int savedUserRotation = -1;

    /**
     * Handler(Callback) binds to the looper of the constructing thread, so that thread needs a
     * Looper, and all delayed overlay work runs on it.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_HIDE_OVERLAY:
                    LogTags.FORCE_STOP.debug("Cancel timed out, hiding the overlay.");
                    hideOverlay("AutomaticForceStopper.mHandler.handleMessage() - MSG_HIDE_OVERLAY");
                    return true;
                default:
                    return false;
            }
        }
    });

    @Inject
    public AutomaticForceStopper(Context context,
                                 TaskKiller taskKiller,
                                 DevSettings settings,
                                 EventBus bus,
                                 StatDao statsDao,
                                 Tracker tracker,
                                 BurgerEventTracker burgerManager,
                                 BatteryTimeEstimator batteryMonitor,
                                 RunningAppsAlertPolicy alertPolicy,
                                 ProfileRepository profileManager,
                                 RunningAppRatingsManager runningApps,
                                 LifecycleDispatcher lifecycleDispatcher,
                                 RotationController rotationController,
                                 BatteryStatsSettings secureSettings) {
        this.context = context;
        stopper = taskKiller.getStopper();
        this.settings = settings;
        this.statsDao = statsDao;
        this.tracker = tracker;
        this.burgerManager = burgerManager;
        this.batteryMonitor = batteryMonitor;
        this.alertPolicy = alertPolicy;
        this.profileManager = profileManager;
        this.runningApps = runningApps;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.rotationController = rotationController;
        this.secureSettings = secureSettings;

        stopper.addListener(this);
        bus.register(this);
    }

    /**
     * Forces stop of apps represented by stoppedApps parameter.
     *
     * @param showResult     Whether result screen should be displayed or not.
     * @param resultBundle   Arbitrary extra data, which caller wants to send through to the result screen.
     * @param stoppedApps Apps to stop.
     */
    public void forceStopApps(boolean showResult, Bundle resultBundle,
                              StoppableApp... stoppedApps) throws ForceStopException {

        LogTags.FORCE_STOP.debug("Going to automatically force stop apps: " + Arrays.toString(stoppedApps));

        // Invalid input and unmet preconditions throw before any run state is changed.
        if (stoppedApps == null || stoppedApps.length == 0) {
            LogTags.FORCE_STOP.debug("No applications to stop.");
            throw new ForceStopException("No applications to stop.");
        }

        if (!ForceStopAvailability.isForceStopPossible(context)) {
            throw new ForceStopException("Force stop is not possible on this device.");
        }

        List<String> missingPermissions =
                PermissionChecker2.getMissingPermissions(context, AppPermission.FORCE_STOP);
        if (missingPermissions.size() > 0) {
            throw new ForceStopException("Missing permissions for Force stop: "
                    + missingPermissions.toString());
        }

        // A running pass keeps its overlay and state; the stopper would refuse the new one anyway.
        if (isStopperActive()) {
            throw new ForceStopException("Force stop is already running.");
        }

        // State from an earlier run is overwritten, not merged; stoppableAppsByPackage keeps older
        // entries until cleanUp() clears it.
        this.stoppedApps = stoppedApps;

        LinkedList<String> packages = new LinkedList<>();
        // Copied into a final array so the delayed runnable can use it.
        final String[] stoppedPackages = new String[stoppedApps.length];
        for (int i = 0; i < stoppedPackages.length; i++) {
            packages.add(stoppedApps[i].getPackageName());
            stoppedPackages[i] = stoppedApps[i].getPackageName();
            stoppableAppsByPackage.put(stoppedApps[i].getPackageName(), stoppedApps[i]);
        }

        this.showResult = showResult;
        this.resultBundle = resultBundle;

        // Drops a pending hide left from an earlier run so it cannot close the new overlay.
        handler.removeMessages(MSG_HIDE_OVERLAY);

        showOverlay(packages);

        lifecycleDispatcher.dispatchStart();

        // Stopping begins 250 ms after the overlay is shown. It runs on the handler thread, so
        // exceptions cannot reach the caller; they are logged and the overlay is taken down here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    stopper.forceStop(stoppedPackages);
                } catch (ForceStopRunningException | ForceStopNotPossibleException e) {
                    LogTags.FORCE_STOP.debug("Cannot stop apps because of: " + e.getMessage());
                    lifecycleDispatcher.dispatchPause();
                    // A run that is still active clears this state itself when it ends.
                    if (!isStopperActive()) {
                        hadStoppedApps = false;
                        AutomaticForceStopper.this.showResult = false;
                        AutomaticForceStopper.this.resultBundle = null;
                        AutomaticForceStopper.this.stoppedApps = null;
                        stoppableAppsByPackage.clear();
                    }
                    hideOverlay("AutomaticForceStopper.forceStopApps() - stopping not started");
                }
            }
        }, 250);
    }

    @Override
    public void onStart() {
        // Do nothing
    }

    @Override
    public synchronized void onProcessStopped(String packageName) {
        lifecycleDispatcher.dispatchResume();

        if (overlay != null) {
            overlay.setBurstAppName(packageName);
        }
    }

    @Override
    public void onAppStopped(boolean success, String packageName) {
        // Latches true: once any app stops successfully, later failures do not reset it.
        if (!hadStoppedApps) {
            hadStoppedApps = success;
        }
    }

    @Override
    public synchronized void onResult(final ForceStopResult result) {
        // With an overlay, showing the result, cleanup and hiding wait for both animations to end;
        // without one, they run immediately.
        if (overlay != null) {
            overlay.showKillResult(new ForceStopAppsAnimationOverlay.AnimationEndCallback() {
                @Override
                public void onEnd() {
                    overlay.fadeOutChildren(new ForceStopAppsAnimationOverlay.AnimationEndCallback() {
                        @Override
                        public void onEnd() {
                            // This must precede cleanUp(), which clears stoppedApps, showResult
                            // and resultBundle.
                            showResultScreen(result);

                            cleanUp(result);

                            hideOverlayDelayed("AutomaticForceStopper.onStoppingFinished(ForceStopResult) - onAnimationEnd()");
                        }
                    });
                }
            });
        } else {
            showResultScreen(result);

            cleanUp(result);

            hideOverlayDelayed("AutomaticForceStopper.onStoppingFinished(ForceStopResult)");
        }
    }

    private void showResultScreen(ForceStopResult result) {
        // Show the result screen
        if (showResult && stoppedApps != null && stoppedApps.length > 0) {
            long savedTime = sumSavedTime(stoppedApps);
            AppsFeedActivity.start(context,
                    stoppedApps.length,
                    savedTime,
                    "apps_stopped", null,
                    resultBundle);
            LogTags.FORCE_STOP.debug("Starting result force stop result screen.");
        }
    }

    @Override
    public void onFailure(ForceStopResult result) {
        cleanUp(result);

        hideOverlayDelayed("AutomaticForceStopper.onStoppingCancelled(ForceStopResult)");

        // The runnable from hideOverlayDelayed is not a MSG_HIDE_OVERLAY message, so this 5 s
        // fallback is still queued; hideOverlay() removes it when it runs first.
        if (!handler.hasMessages(MSG_HIDE_OVERLAY)) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_OVERLAY, 5000);
        }

        String cancelReason;
        // Codes 1 and 2 are the values onCancelClicked() and onLandscape() pass to onExplicitCall;
        // any other cancellation is reported by the stopper's reason enum name.
        if (result.getCancelReasonRequestCode() == 1) {
            cancelReason = "USER_CANCEL_PRESS";
        } else if (result.getCancelReasonRequestCode() == 2) {
            cancelReason = "ORIENTATION_CHANGED";
        } else {
            cancelReason = result.getCancelReason().name();
        }
        tracker.trackEvent(new CancelledAppStoppingEvent(cancelReason));

        if (!hadStoppedApps) {
            LogTags.FORCE_STOP.warning("Cancelling force stopping when no apps stopped because of: " + cancelReason);
        } else {
            LogTags.FORCE_STOP.warning("Cancelling force stopping because of: " + cancelReason);
        }
    }

    @Override
    public void onFixScreenRotation() {
        // Saves the controller's enabled flag and user value, then applies the value from
        // secureSettings; onReleaseScreenRotation() puts the saved ones back.
        if (rotationController.isAvailable()) {
            int rotation;

            // Remember the current state so that it can be restored later
            savedAutoRotate = rotationController.isEnabled();
            if (savedAutoRotate) {
                rotationController.setEnabled(false);
            }

            savedUserRotation = rotationController.getUserRotation();
            rotation = secureSettings.getDefaultDeviceOrientationAngle();

            if (savedUserRotation != rotation) {
                rotationController.setUserRotation(rotation);
            }
        }
    }

    @Override
    public void onReleaseScreenRotation() {
        if (rotationController.isAvailable()) {
            if (rotationController.isEnabled() != savedAutoRotate) {
                rotationController.setEnabled(savedAutoRotate);
            }
            // Only values recorded by onFixScreenRotation() are restored.
            if (rotationController.getUserRotation() != savedUserRotation && savedUserRotation != -1) {
                rotationController.setUserRotation(savedUserRotation);
            }
        }
    }

    /**
     * Both onResult and onFailure call this. stoppedApps must still be non-null here, because
     * saveStats reads its length before the state is cleared.
     */
    private void cleanUp(ForceStopResult result) {
        batteryMonitor.refreshEstimates();
        saveStats(this.stoppedApps);

        lifecycleDispatcher.dispatchPause();

        // Clear internal state
        hadStoppedApps = false;
        showResult = false;
        resultBundle = null;
        stoppedApps = null;
        stoppableAppsByPackage.clear();
    }

    private synchronized void showOverlay(Queue<String> packages) {
        overlay = new ForceStopAppsAnimationOverlay(context, true);

        overlay.startBurst(packages, ForceStopAppsAnimationOverlay.BurstState.takeSavedState());

        // Reset for each run; onAppForceStopped adds each app's estimate as that app stops.
        savedTime = 0L;

        overlay.setSavedTime(savedTime);
        overlay.setOnActionListener(this);

        if (settings.isOverlayBackgroundEnabled()) {
            overlay.setBackgroundResource(computeBackground(packages.size()));
        }

        overlay.setStatusBarOffset(true);

        // And show it
        bindOverlayService(overlay);
        overlayConnection.setVisible(true);

        // The gauge appears 125 ms after the overlay is shown, before stopping starts at 250 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlay.showProgressGauge();
            }
        }, 125);
    }

    private synchronized void hideOverlay(String from) {
        LogTags.FORCE_STOP.debug("Hiding overlay from " + from);

        // Remove pending message
        handler.removeMessages(MSG_HIDE_OVERLAY);

        if (overlayConnection != null) {
            LogTags.FORCE_STOP.debug("Hiding the overlay.");
            overlayConnection.setVisible(false);
        } else {
            LogTags.FORCE_STOP.debug("Could not hide the overlay because the overlay connection is NULL.");
        }

        overlay = null;

        unbindOverlayService();
        // Stopping has been cancelled
        if (stopper.getState() == 3) {
            showCancelledToast();
        }
    }

    /**
     * Hides the overlay after a short delay.
     */
    public void hideOverlayDelayed(final String from) {
        // Logs immediately; the actual hide runs DELAY ms later on the handler thread.
        LogTags.FORCE_STOP.debug("Hiding overlay from " + from);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideOverlay("AutomaticForceStopper.hideForceStopOverlayDelayed() - " + from);
            }
        }, DELAY);
    }

    @Override
    public void onCancelClicked() {
        // Cancel pressed by the user
        stopper.onExplicitCall(1);
        MainFragment.setAnimateTabChange(true);
    }

    @Override
    public void onLandscape() {
        // Orientation changed
        stopper.onExplicitCall(2);

        LogTags.FORCE_STOP.warning("Cancelling force stopping because orientation changed");
    }

    @Override
    public void onBurstQueued(String packageName) {
        // Do nothing
    }

    @Override
    public void onBurstStarted(String packageName) {
        // Do nothing
    }

    @Override
    public synchronized void onAppForceStopped(String packageName, String label) {
        // Refresh remaining time
        StoppableApp app = stoppableAppsByPackage.get(packageName);
        // Ignores packages outside the current run and updates that arrive after the overlay is
        // gone; apps without an estimate add nothing.
        if (app != null && overlay != null) {
            if (app.hasEstimatedSaveTime()) {
                savedTime += app.getEstimatedSaveTime();

                overlay.setSavedTime(savedTime);
            }
        }
    }

    @Override
    public void onAnimationFinished() {
        // Do nothing
    }

    private synchronized void bindOverlayService(View overlay) {
        OverlayServiceConnection connection = new OverlayServiceConnection(overlay, settings);
        context.bindService(new Intent(context, OverlayService.class),
                connection,
                Context.BIND_AUTO_CREATE);
        // Kept so that unbindOverlayService() can release this binding later.
        overlayConnection = connection;
    }

    private synchronized void unbindOverlayService() {
        if (overlayConnection != null) {
            context.unbindService(overlayConnection);
            overlayConnection = null;
        }
    }

    /**
     * The battery level is scaled to a whole percentage, e.g. 0.42 becomes 42; the cast truncates,
     * so 0.999 becomes 99.
     */
    private int computeBackground(int apps) {
        float batteryLevel = BatteryMonitorReceiver.getBatteryLevel(context);
        boolean charging = batteryMonitor.isPowerConnected();

        return BaseActivity.pickBackgroundRes((int) (batteryLevel * 100),
                profileManager.getBuiltInProfile(ProfileType.SUPER_SAVING).getTrigger().getTimeTo(),
                runningApps.shouldEvaluate(), alertPolicy.classify(apps), charging);
    }

    private void showCancelledToast() {
        // Cancels the previous toast so that repeated cancellations do not queue several.
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(context, R.string.force_stop_result_cancelled, Toast.LENGTH_SHORT);
        toast.show();
    }

    private long sumSavedTime(StoppableApp[] apps) {
        long result = 0;
        for (StoppableApp app : apps) {
            result += app.getEstimatedSaveTime();
        }
        return result;
    }


    /**
     * Writes one Stat row with the current time, app count and summed estimate. A database error
     * is only logged, and the analytics event is still sent.
     */
    private void saveStats(StoppableApp[] apps) {
        if (apps.length > 0) {
            long savedTime = 0;
            for (StoppableApp app : apps) {
                savedTime += app.getEstimatedSaveTime();
            }

            Stat stat = new Stat(System.currentTimeMillis(), apps.length, savedTime);
            try {
                statsDao.create(stat);
            } catch (SQLException e) {
                LogTags.FORCE_STOP.warning(e, "Can't write stat.");
            }

            AppsStoppedEvent report = buildReport(apps);
            LogTags.BURGER.debug(report.toString());
            burgerManager.track(report);
        }
    }

    /**
     * Shares are scaled by 10000, e.g. 0.1234f becomes 1234. Save times are converted from ms to
     * rounded seconds, e.g. 1500 ms becomes 2, and unknown estimates count as 0. The totals are
     * the sums of the per-app values.
     */
    private AppsStoppedEvent buildReport(StoppableApp[] apps) {
        int endConsumption = 0;
        int endTime = 0;

        AppRatingsMessage.Builder messageBuilder = AppRatingsMessage.newBuilder();

        for (StoppableApp app : apps) {
            int share = Math.round(app.getPercentage() * 10000);
            int seconds = app.hasEstimatedSaveTime() ? Math.round(app.getEstimatedSaveTime() / 1000f) : 0;

            AppRatingsMessage.AppRating.Builder ratingBuilder = AppRatingsMessage.AppRating.newBuilder();
            ratingBuilder.setPackageName(app.getPackageName()).setBasisPointDrained(share).setSecondsSaved(seconds);

            messageBuilder.addApp(ratingBuilder.build());

            endConsumption += share;
            endTime += seconds;
        }

        messageBuilder.setLifeAddedTotal(endTime).setConsumedTotal(endConsumption)
                .setTimestamp(System.currentTimeMillis());
        return new AppsStoppedEvent(messageBuilder, null);
    }

    public boolean isStopperActive() {
        // Stopping is running
        return stopper.getState() == 1;
    }

    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        // Re-applies onFixScreenRotation() when the active profile changes mid-run, but only for an enabled
        // profile with screen control on.
        if (isStopperActive() && !ProfileType.isDisabled(event.getProfile())
                && event.getProfile().getSystemSettings().isScreenRotationOn()) {
            onFixScreenRotation();
        }
    }
}
