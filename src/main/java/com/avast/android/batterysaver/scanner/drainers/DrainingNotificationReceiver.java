package com.avast.android.batterysaver.scanner.drainers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.FeedWrapperEvent;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;

import javax.inject.Inject;

/**
 * Handles the dismiss, stop and settings actions sent from the draining apps notification; any
 * other action is ignored.
 */
public class DrainingNotificationReceiver extends BroadcastReceiver {
    @Inject
    DrainingAppsManager mDrainingAppsManager;
    @Inject
    Router mActivityRouter;
    @Inject
    Feed mFeed;
    @Inject
    AutomaticForceStopper mAutomaticForceStopper;
    @Inject
    Settings2 mSettings;

    private Context context;
    private StoppableApp stoppableApp;


    @Override
    public void onReceive(Context context, Intent intent) {
        // With no action or extras there is nothing to dispatch, so injection is skipped as well.
        if (intent != null && intent.getAction() != null && intent.getExtras() != null) {
            BatterySaverApplication.fromContext(context).getComponent().inject(this);

            // Held in fields for the helper methods below; they reflect only the latest broadcast.
            this.context = context;
            // May be null; only the stop action checks it.
            stoppableApp = intent.getExtras().getParcelable("key_stoppable_app");

            switch (intent.getAction()) {
                case "com.avast.android.batterysaver.scanner.drainers.ACTION_DISMISS":
                    // Only forgets the current app; the notification itself is not cancelled here.
                    mDrainingAppsManager.clearCurrentApp();
                    break;

                case "com.avast.android.batterysaver.scanner.drainers.ACTION_STOP":
                    stopDrainingApp();
                    break;

                case "com.avast.android.batterysaver.scanner.drainers.ACTION_SETTINGS":
                    openSettings();
                    break;
            }
        }
    }

    private void stopDrainingApp() {
        if (stoppableApp != null) {
            // A direct force stop needs both device support and the FORCE_STOP permission.
            if (ForceStopAvailability.isForceStopPossible(context) &&
                    PermissionChecker2.hasAllPermissions(context, AppPermission.FORCE_STOP)) {
                forceStopApps(stoppableApp);
            } else {
                // Force stop can't be done directly, let the user stop the app from the stopping screen
                stopAppsWithResult(stoppableApp);
            }
        }
    }

    private void openSettings() {
        mActivityRouter.route(context, 3, null);
    }

    private void forceStopApps(StoppableApp... apps) {
        try {
            Bundle args = new Bundle(1);
            args.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.APP_DRAINING_ALERT);
            // Failures are logged and not rethrown, so the broadcast still completes normally.
            mAutomaticForceStopper.forceStopApps(true, args, apps);
        } catch (ForceStopException e) {
            LogTags.FORCE_STOP.error(e, e.getMessage());
        }
    }

    /**
     * Passes the apps to the stopping screen, with the origin tag nested under its own key for the
     * result.
     */
    private void stopAppsWithResult(StoppableApp... appsToStop) {
        Bundle args = new Bundle();
        args.putParcelableArray("stopping_apps", appsToStop);
        Bundle stoppingResultArgs = new Bundle(1);
        stoppingResultArgs.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.APP_DRAINING_ALERT);
        args.putBundle("stopping_apps_result_arguments", stoppingResultArgs);

        mActivityRouter.route(context, 10, args);

    }

}
