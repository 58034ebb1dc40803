/*
 * Responds only to the ACTION_STOP broadcast. onReceive injects dependencies and stores the
 * context in a field that every helper reads, so injection must come first. stopApps gathers the
 * running apps and sends them either to AutomaticForceStopper or to a screen opened through
 * ActivityRouter. Both paths request the apps feed first and pass the same ForceStopReason and two
 * flags.
 */
package com.avast.android.batterysaver.service.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.main.routing.ActivityRouter;
import com.avast.android.batterysaver.device.settings.DeviceSettingsChecker;
import com.avast.android.batterysaver.feed.AppsFeedFragment;
import com.avast.android.batterysaver.feed.FeedRequestFactory;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopChecker;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityChecker;
import com.avast.android.batterysaver.common.ForceStopReason;
import com.avast.android.batterysaver.common.AppLog;
import com.avast.android.batterysaver.overlay.OverlayPermissionChecker;
import com.avast.android.batterysaver.running.RunningAppsTracker;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.feed.Feed;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Handles the stop action of the keep-alive notification: force-stops the running apps directly when possible,
 * otherwise opens the stopping apps screen.
 */
public final class KeepAliveNotificationReceiver extends BroadcastReceiver {
    @Inject
    RunningAppsTracker mRunningAppsTracker;
    @Inject
    AutomaticForceStopper mAutomaticForceStopper;
    @Inject
    Settings mSettings;
    @Inject
    ActivityRouter mActivityRouter;
    @Inject
    Lazy<Feed> mFeed;

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or missing action returns before injection, leaving the injected fields
        // and context unset.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        BatterySaverApplication.fromContext(context).getComponent().inject(this);
        this.context = context;


        // Any other action is ignored.
        if (intent.getAction().equals("com.avast.android.batterysaver.service.notification.ACTION_STOP")) {
            stopApps();
        }


    }

    private void stopApps() {
        StoppableApp[] apps = StoppableApp.fromRunningApps(mRunningAppsTracker.getRunningApps());

        // A null or empty app array does nothing: no feed load, no force stop and no screen.
        if (apps != null && apps.length != 0) {
            // Direct force stopping needs all four checks to pass. If any one fails, the apps are
            // shown on the stopping apps screen instead.
            if (ForceStopChecker.isEnabled(context) && AccessibilityChecker.isServiceEnabled(context) &&
                    DeviceSettingsChecker.isAllowed(context) && OverlayPermissionChecker.isGranted(context)) {
                forceStopApps(apps);
            } else {
                openStoppingAppsScreen(apps);
            }
        }
    }

    private void forceStopApps(StoppableApp... appsToStop) {
        try {
            // The capacity of 2 is only an initial size, so the three entries below still fit.
            Bundle stopperArgs = new Bundle(2);
            stopperArgs.putSerializable("apps_killed_from", ForceStopReason.APP_DRAINING_ALERT);
            stopperArgs.putBoolean("no_apps_running_period", true);
            stopperArgs.putBoolean("feed_triggered", true);
            // The feed is requested before forceStop, so the request is made even if forceStop
            // then throws.
            loadFeed();
            mAutomaticForceStopper.forceStop(true, false, stopperArgs, appsToStop);
        } catch (ForceStopException e) {
            // A failed force stop is only logged; the stopping apps screen is not opened in its
            // place.
            AppLog.FORCE_STOP.log(e, e.getMessage());
        }
    }

    private void openStoppingAppsScreen(StoppableApp... apps) {
        Bundle userInputArgs = new Bundle();
        userInputArgs.putParcelableArray("stopping_apps", apps);

        // setup result args
        Bundle resultArgs = new Bundle(2);
        resultArgs.putSerializable("apps_killed_from", ForceStopReason.APP_DRAINING_ALERT);
        resultArgs.putBoolean("feed_triggered", true);
        resultArgs.putBoolean("no_apps_running_period", true);
        // The result arguments sit in a nested bundle under "stopping_apps_result_arguments" and
        // carry the same reason and flags that forceStopApps passes directly.
        userInputArgs.putBundle("stopping_apps_result_arguments", resultArgs);

        loadFeed();
        mActivityRouter.open(context, 10, userInputArgs);
    }

    private void loadFeed() {
        AppLog.FEED.log("Loading feed: " + AppsFeedFragment.getFeedId());
        // The feed request is built from the current settings and the stored context, using the
        // same feed id as the log line above.
        mFeed.get().load(AppsFeedFragment.getFeedId(), FeedRequestFactory.create(mSettings, context), null);
    }
}
