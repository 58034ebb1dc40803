package com.avast.android.batterysaver.appwidget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.FeedWrapperEvent;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * Target of the home-screen shortcut. It decides what one tap does and always finishes without
 * showing a layout.
 */
public class HandleShortcutActivity extends Activity {

    @Inject
    Settings2 mSettings;

    @Inject
    RunningAppRatingsManager mRunningAppsTracker;

    @Inject
    Router mActivityRouter;

    @Inject
    Lazy<AutomaticForceStopper> mAutomaticForceStopperLazy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the tracker and settings are read below, or those fields are
        // still null.
        BatterySaverApplication.fromContext(this).getComponent().inject(HandleShortcutActivity.this);

        // Unlike the widget, this reads the ratings from the tracker directly, not from
        // StopAppsWidgetManager.
        final List<AppRating> runningApps = mRunningAppsTracker.getRatings();

        // When shouldEvaluate() is true or the list is empty, only the "optimized" toast is shown.
        if (!mRunningAppsTracker.shouldEvaluate() && !runningApps.isEmpty()) {
            LogTags.WIDGET.debug("Click received.");
            // Until onboarding is finished, a tap opens the main screen instead of stopping
            // anything.
            if (mSettings.isEulaAccepted()) {
                stopApps(this, runningApps);
            } else {
                MainActivity.start(this);
            }
        } else {
            LogTags.WIDGET.debug("Shortcut clicked - no apps running period or no running apps.");
            Toast.makeText(HandleShortcutActivity.this, R.string.widget_stop_apps_optimized, Toast.LENGTH_SHORT).show();
        }
        // Reached on every branch, so this activity never stays in the back stack.
        finish();
    }

    // Force stops directly when possible and permitted, otherwise routes to the stopping screen.
    private void stopApps(Context context, List<AppRating> runningApps) {
        if (runningApps != null && !runningApps.isEmpty()) {
            // A direct stop needs both device support and the force-stop permission. Without
            // either, the user is sent to the stopping screen.
            if (ForceStopAvailability.isForceStopPossible(context) && PermissionChecker2.hasAllPermissions(context, AppPermission.FORCE_STOP)) {
                forceStop(StoppableApp.fromRatings(runningApps));
            } else {
                routeToStopApps(context, StoppableApp.fromRatings(runningApps));
            }
        } else {
            Toast.makeText(context, R.string.widget_stop_apps_nothing_to_kill, Toast.LENGTH_LONG).show();
        }
    }

    private void forceStop(StoppableApp... apps) {
        try {
            LogTags.WIDGET.debug("Stops provided packages.");
            Bundle feedEventArgs = new Bundle(2);
            feedEventArgs.putBoolean("no_apps_running_period", true);
            // The SHORTCUT origin keeps these results apart from the widget's, which pass WIDGET.
            feedEventArgs.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.SHORTCUT);
            mAutomaticForceStopperLazy.get().forceStopApps(true, feedEventArgs, apps);
        } catch (ForceStopException e) {
            LogTags.WIDGET.debug(e, "Failed to stop apps.");
        }
    }

    private void routeToStopApps(Context context, StoppableApp... apps) {
        LogTags.WIDGET.debug("Kills provided packages.");
        Bundle args = new Bundle();
        // Same bundle layout as StopAppsWidgetProvider builds. Only the origin differs, so both
        // paths must keep these keys in step.
        args.putParcelableArray("stopping_apps", apps);
        Bundle feedEventArgs = new Bundle(2);
        feedEventArgs.putBoolean("no_apps_running_period", true);
        feedEventArgs.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.SHORTCUT);
        args.putBundle("stopping_apps_result_arguments", feedEventArgs);
        mActivityRouter.route(context, 10, args);
    }

}
