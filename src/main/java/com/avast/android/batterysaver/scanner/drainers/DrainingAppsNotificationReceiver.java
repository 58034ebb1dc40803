package com.avast.android.batterysaver.scanner.drainers;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.TaskStackBuilder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.home.HomeActivity;
import com.avast.android.batterysaver.app.rating.AppDetailActivity;
import com.avast.android.batterysaver.app.rating.AppRatingAccessibilityHelper;
import com.avast.android.batterysaver.app.rating.AppRatingOverviewActivity;
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.burger.event.UiEventType;
import com.avast.android.batterysaver.burger.event.lifecycle.InteractiveModeStartedEvent;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopButtonScreenHelper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.IgnoredApp;
import com.avast.android.batterysaver.settings.DrainingAppsNotificationSettingsHelper;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.tracking.events.DrainingAppsNotificationTrackedEvent;
import com.avast.android.tracking.Tracker;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Handles intents coming from {@link DrainingAppsNotificationManager}s notification.
 */
public class DrainingAppsNotificationReceiver extends BroadcastReceiver {

    /**
     * The action strings must match the ones the manager puts on its pending intents.
     */
    protected static final String ACTION_OPEN_DETAIL = "open_detail";

    protected static final String ACTION_STOP_APPS = "stop_apps";

    protected static final String ACTION_IGNORE_APPS = "ignore_apps";

    protected static final String ACTION_DISMISS = "dismiss";

    /**
     * Extra key under which the manager stores the list of package names.
     */
    protected static final String KEY_PACKAGE_NAMES = "package_names";

    /**
     * DO NOT USE this context for any other purpose than connecting/disconnecting receivers!
     */
    @Inject
    Context mUserPresentContext;

    @Inject
    Settings mSettings;
    @Inject
    AppInfoDao mAppInfoDao;
    @Inject
    IgnoredAppDao mIgnoredAppDao;
    @Inject
    Tracker mTracker;
    @Inject
    DrainingAppsNotificationSettingsHelper mDrainingAppsNotificationSettingsHelper;
    @Inject
    AppRatingAccessibilityHelper mAppRatingAccessibilityHelper;
    @Inject
    NotificationManager mNotificationManager;
    @Inject
    ForceStopButtonScreenHelper mForceStopScreenHelper;
    @Inject
    AutomaticForceStopper mAutomaticForceStopper;
    @Inject
    BurgerTracker mBurgerTracker;

    /**
     * One deferred-stop receiver per instance. The handler's message 1 unregisters it when it
     * times out.
     */
    private UserPresentReceiver userPresentReceiver = new UserPresentReceiver();
    /**
     * Built with no explicit Looper, so it binds to the looper of the thread that constructs this
     * receiver.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Timeout message sent from stopApps 10 seconds after registering the receiver.
                case 1: // unregister the user present receiver
                    mUserPresentContext.unregisterReceiver(userPresentReceiver);
                    break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first; every @Inject field is null until it does.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        // always remove notification
        mNotificationManager.cancel(R.id.notification_draining_app);

        final String action = intent.getAction();
        if (action != null) {
            // Null when the extra is absent. Each action that needs package names then does
            // nothing, tracking included.
            final ArrayList<String> packageNames = getPackageNames(intent);
            switch (action) {
                case ACTION_DISMISS:
                    mTracker.trackEvent(new DrainingAppsNotificationTrackedEvent(DrainingAppsNotificationTrackedEvent
                            .NotificationAction.DISMISS));
                    break;
                case ACTION_OPEN_DETAIL:
                    if (packageNames != null && !packageNames.isEmpty()) {
                        if (packageNames.size() == 1) {
                            showAppDetail(context, packageNames.get(0));
                        } else {
                            openAppRatingOverview(context);
                        }
                        mTracker.trackEvent(new DrainingAppsNotificationTrackedEvent(DrainingAppsNotificationTrackedEvent
                                .NotificationAction.TAP));
                        mBurgerTracker.trackEventData(UiEventType.DRAINING_APP_NOTIFICATION_CLICK.toArray());
                    }
                    break;
                case ACTION_STOP_APPS:
                    if (packageNames != null && !packageNames.isEmpty()) {
                        stopApps(context, packageNames);
                        mTracker.trackEvent(new DrainingAppsNotificationTrackedEvent(DrainingAppsNotificationTrackedEvent
                                .NotificationAction.STOP));
                        mBurgerTracker.trackEvent(new InteractiveModeStartedEvent());
                        mBurgerTracker.trackEventData(UiEventType.DRAINING_APP_NOTIFICATION_CLICK.toArray());
                        mBurgerTracker.trackEventData(UiEventType.APP_FORCE_STOP.toArray());
                    }
                    break;
                case ACTION_IGNORE_APPS:
                    if (packageNames != null && !packageNames.isEmpty()) {
                        ignoreApps(packageNames);
                        mTracker.trackEvent(new DrainingAppsNotificationTrackedEvent(DrainingAppsNotificationTrackedEvent
                                .NotificationAction.IGNORE));
                        mBurgerTracker.trackEvent(new InteractiveModeStartedEvent());
                        mBurgerTracker.trackEventData(UiEventType.DRAINING_APP_NOTIFICATION_CLICK.toArray());
                    }
                    break;
            }
        }
    }

    private void showAppDetail(Context context, String packageName) {
        // Show force stop button discovery first
        mForceStopScreenHelper.showForPackage(packageName);

        // Then open the app detail
        String label = getAppLabel(context, packageName);
        AppDetailActivity.startWithParentStack(context, packageName, label);
    }

    /**
     * Falls back to the package name when the app can no longer be found.
     */
    private String getAppLabel(Context context, String packageName) {
        String label = packageName;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            label = packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            Alfs.ui.warn(e, "Can't get info for an application: " + packageName);
        }
        return label;
    }

    private void openAppRatingOverview(Context context) {
        // Build back stack so user will be able to navigate through the app
        final TaskStackBuilder taskStackBuilder = TaskStackBuilder.a(context);
        taskStackBuilder.a(new Intent(context, HomeActivity.class));
        taskStackBuilder.a(new Intent(context, AppRatingOverviewActivity.class));
        taskStackBuilder.a();
    }

    /**
     * When the screen is locked, the stop is deferred until the user unlocks; UserPresentReceiver
     * then calls this method again.
     */
    private void stopApps(Context context, List<String> packageNames) {
        // First close system dialogs (notification panel)
        closeSystemDialogs(context);

        // Wait until a screen is unlocked and stop apps afterwards
        final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A second stop while still locked overwrites the pending list. removeMessages restarts
        // the 10-second timeout rather than stacking two timeouts.
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            userPresentReceiver.setPendingPackageNames(packageNames);
            // Unregister the receiver after 10 seconds if the user doesn't unlock the screen
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 10000L);

            // Register the receiver
            mUserPresentContext.registerReceiver(userPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        } else {
            // Order of attempts: first automatic force stop, if supported and available.
            // Otherwise, one app shows the force stop screen. Several apps use the accessibility
            // flow when supported and not in debug mode, and the overview when not.
            String[] packageNamesArray = packageNames.toArray(new String[0]);

            boolean forceStopped = false;

            // Try to force stop
            if (mAutomaticForceStopper.isSupported() && mAutomaticForceStopper.isAvailable()) {
                try {
                    mAutomaticForceStopper.forceStopApps(true, packageNamesArray);
                    forceStopped = true;
                } catch (ForceStopException e) {
                    Alfs.main.error(e, "Can't automatically force stop apps.");
                }
            }

            // If we don't support or can't execute force stop, fallback to accessibility
            if(!forceStopped) {
                if (packageNamesArray.length == 1) {
                    mForceStopScreenHelper.showForPackage(packageNames.get(0));
                } else {
                    // Show force stop button only if accessibility is available
                    if (mAutomaticForceStopper.isSupported() && !mSettings.isPowerEventsEnabled()) {
                        mSettings.markAccessibilityGuideShown(); // Show actual accessibility screen
                        mAppRatingAccessibilityHelper.forceStopAfterEnable(true, packageNamesArray);
                    } else {
                        openAppRatingOverview(context);
                    }
                }
            }
        }
    }

    private void closeSystemDialogs(Context context) {
        final Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(intent);
    }

    /**
     * Skips packages unknown to AppInfoDao and apps already ignored, so repeated taps add no
     * duplicates. A SQLException is logged and the loop moves on to the next package.
     */
    private void ignoreApps(List<String> packageNames) {
        for (String packageName : packageNames) {
            try {
                AppInfo appInfo = mAppInfoDao.findByPackageName(packageName);
                if (appInfo != null && mIgnoredAppDao.findByAppInfo(appInfo) == null) {
                    IgnoredApp app = new IgnoredApp(appInfo);
                    mIgnoredAppDao.create(app);
                }
            } catch (SQLException e) {
                Alfs.main.error(e, "Can't add app to ignore list.");
            }
        }
    }

    private ArrayList<String> getPackageNames(Intent intent) {
        return intent.hasExtra(KEY_PACKAGE_NAMES) ? intent.getStringArrayListExtra(KEY_PACKAGE_NAMES) : null;
    }

    /**
     * Stops the pending apps once the user unlocks the screen.
     */
    private class UserPresentReceiver extends BroadcastReceiver {

        /**
         * Set by stopApps before this receiver is registered.
         */
        private List<String> pendingPackageNames;

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Unregisters and removes the timeout before stopping. This keeps the handler from
            // unregistering a receiver that is already gone, which would throw
            // IllegalArgumentException.
            if (action != null && action.equals(Intent.ACTION_USER_PRESENT)) {
                // Unregister receiver if we handled a pending action
                mUserPresentContext.unregisterReceiver(this);
                handler.removeMessages(1);

                stopApps(context, pendingPackageNames);
            }
        }

        public void setPendingPackageNames(List<String> pendingPackageNames) {
            this.pendingPackageNames = pendingPackageNames;
        }
    }

}
