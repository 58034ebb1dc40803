package com.avast.android.batterysaver.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.AppStateRefreshNeededEvent;
import com.avast.android.batterysaver.core.BatteryPercentageChangedEvent2;
import com.avast.android.batterysaver.core.ChargingEstimateChangedEvent2;
import com.avast.android.batterysaver.core.CleanupCleanFinishedEvent;
import com.avast.android.batterysaver.core.CleanupScanCancelledEvent;
import com.avast.android.batterysaver.core.CleanupScanFinishedEvent;
import com.avast.android.batterysaver.core.CleanupScanStartedEvent;
import com.avast.android.batterysaver.core.DrainingEstimateChangedEvent2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.JunkDataNotificationEnabledEvent;
import com.avast.android.batterysaver.core.LifecycleDispatcher;
import com.avast.android.batterysaver.core.NoJunkCleanNeededEvent;
import com.avast.android.batterysaver.core.NotificationStateChangedEvent;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.core.RunningAppsNotificationSettingsChangeEvent;
import com.avast.android.batterysaver.core.RunningAppsUpdatedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.service.notification.PermanentNotificationFactory;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.notification.BaseNotificationFactory;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;
import com.avast.android.feed.PreloadMode;
import com.avast.android.notification.NotificationController;
import com.avast.android.notification.TrackedNotification;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Keeps the permanent notification in sync with battery, profile, running apps and cleanup state.
 */

public class KeepAliveService extends Service implements
        LifecycleDispatcher.LifecycleListener, PermanentNotificationFactory.NotificationState {

    /**
     * The same ID is used for foreground start, stop, update and cancel, so they all act on one
     * notification.
     */
    private static final int POSTBOOT_SERVICE_NOTIFICATION_ID = 1111;

    public static void start(Context context) {
        context.startService(new Intent(context, KeepAliveService.class));
    }

    @Inject
    LifecycleDispatcher mAppsStoppingCallbackHelper;
    @Inject
    RunningAppsAlertPolicy mAppStateResolver;
    @Inject
    Settings2 mSettings;
    @Inject
    PermanentNotificationFactory mNotificationFactory;
    @Inject
    ActiveProfileManager mProfileManager;
    @Inject
    NotificationController mNotificationManager;
    @Inject
    RunningAppRatingsManager mRunningAppsTracker;
    @Inject
    EventBus mBus;
    @Inject
    ProfileRepository mProfileLoaderHelper;
    @Inject
    BatteryTimeEstimator mBatteryChangeManager;
    @Inject
    Lazy<Feed> mFeedLazy;

    private ProfileProtos.Profile activeProfile;
    /**
     * Null means no estimate is known yet.
     */
    private Long chargingEstimate;
    private Long drainingEstimate;

    private int runningAppsCount;
    /**
     * Null makes getThreshold fall back to 25.
     */
    private Integer superSavingPercent;
    private float batteryPercent;
    private boolean charging;

    private int notificationPriority;

    /**
     * Set only by onStartCommand and cleared in onDestroy. While false, updateNotification always
     * hides the notification.
     */
    private boolean started;
    private boolean appsStopping;
    private boolean cleanupScanning;
    /**
     * Null when the size is unknown, the scan lacked permission, or junk was just cleaned.
     */
    private Long junkSize;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BatterySaverApplication.fromContext(this).getComponent().inject(this);

        // Registration happens before refreshState, so events posted during the refresh are
        // handled.
        mBus.register(this);
        mAppsStoppingCallbackHelper.addListener(this);

        refreshState();
    }

    private void refreshState() {
        // we have to fetch the correct battery information
        batteryPercent = BatteryMonitorReceiver.getBatteryLevel(this);

        drainingEstimate = mBatteryChangeManager.getRemainingDrainTime();
        chargingEstimate = mBatteryChangeManager.getRemainingChargeTime();
        // Stays 0 until the next RunningAppsUpdatedEvent.
        runningAppsCount = 0;

        // and profile information
        String profileId = mProfileManager.getActiveProfileName();
        if (profileId == null) {
            activeProfile = null;
        } else {
            // A missing profile is created with the DEFAULT type.
            activeProfile = mProfileLoaderHelper.getOrCreateProfile(profileId, ProfileType.DEFAULT);
        }

        // and the threshold value
        ProfileProtos.Profile superSavingProfile = activeProfile != null && activeProfile.getName().equals(ProfileType.SUPER_SAVING.getName()) ? activeProfile : mProfileLoaderHelper.getBuiltInProfile(ProfileType.SUPER_SAVING);
        superSavingPercent = BaseActivity.getSuperSavingLevel(mProfileManager, superSavingProfile);

        // and refresh the estimates
        mBatteryChangeManager.refreshEstimates();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        started = true;

        // One of the two paths that start the notification in the foreground; the other is
        // onNotificationStateChanged.
        if (mSettings.isPermanentNotificationVisible()) {
            refreshNotification();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        started = false;
        mBus.unregister(this);
        mAppsStoppingCallbackHelper.removeListener(this);
    }

    @Subscribe
    public void onCleanupScanStarted(CleanupScanStartedEvent event) {
        // Repeated start events do not redraw.
        if (!cleanupScanning) {
            cleanupScanning = true;
            updateNotification(false);
        }
    }

    @Subscribe
    public void onCleanupScanFinished(CleanupScanFinishedEvent event) {
        // -1 is the sentinel CheckCleanupStateJob posts when the cleanup permission is missing.
        if (event.getJunkTotalSize() == -1L) {
            junkSize = null;
        } else {
            junkSize = event.getJunkTotalSize();
        }
        cleanupScanning = false;
        updateNotification(false);
    }

    @Subscribe
    public void onCleanupCleanFinished(CleanupCleanFinishedEvent event) {
        junkSize = null;
        cleanupScanning = false;
        updateNotification(false);
    }

    @Subscribe
    public void onCleanupScanCancelled(CleanupScanCancelledEvent event) {
        cleanupScanning = false;
        updateNotification(false);
    }

    /**
     * onStart always sets the flag, onResume sets it only when it is clear, and onPause clears it;
     * each change redraws.
     */
    @Override
    public void onStart() {
        appsStopping = true;
        updateNotification(false);
    }

    @Override
    public void onResume() {
        if (!appsStopping) {
            appsStopping = true;
            updateNotification(false);
        }
    }

    @Override
    public void onPause() {
        appsStopping = false;
        updateNotification(false);
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent2 event) {
        charging = true;
        updateNotification(false);
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent2 event) {
        charging = false;
        updateNotification(false);
    }

    @Subscribe
    public void onNotificationStateChanged(NotificationStateChangedEvent event) {
        // The inner check repeats the outer one, so this branch always starts the foreground
        // notification. When the setting is off or the service has not started, foreground is
        // stopped.
        if (mSettings.isPermanentNotificationVisible() && started) {
            if (mSettings.isPermanentNotificationVisible()) {
                updateNotification(true);
            } else {
                updateNotification(false);
            }
        } else {
            mNotificationManager.stopForegroundNotification(KeepAliveService.this, POSTBOOT_SERVICE_NOTIFICATION_ID, R.id.notification_permanent);
        }
    }

    @Subscribe
    public void onBatteryPercentageChanged(BatteryPercentageChangedEvent2 event) {
        batteryPercent = event.getBatteryPercentage();
        updateNotification(false);
    }

    @Subscribe
    public void onRunningAppsUpdatedEvent(RunningAppsUpdatedEvent event) {
        runningAppsCount = event.getAppRatings().size();
        updateNotification(false);
    }

    @Subscribe
    public void onActiveProfileChangedEvent(ActiveProfileChangedEvent event) {
        activeProfile = event.getProfile();
        updateNotification(false);
    }

    @Subscribe
    public void onProfileChangedEvent(ProfileChangedEvent event) {
        if (event.getProfile().getName().equals(ProfileType.SUPER_SAVING.getName())) {
            superSavingPercent = BaseActivity.getSuperSavingLevel(mProfileManager, event.getProfile());
            updateNotification(false);
        }
    }

    @Subscribe
    public void onChargingEstimateChanged(ChargingEstimateChangedEvent2 event) {
        // Charging estimates are ignored while on battery, and draining estimates while charging,
        // so the inactive one keeps its last value. A redraw happens only on a change; a null
        // stored value always takes the new one.
        if (charging) {
            Long remaining = event.getChargingRemainingTime();
            if (chargingEstimate == null || !chargingEstimate.equals(remaining)) {
                chargingEstimate = remaining;
                updateNotification(false);
            }
        }
    }

    @Subscribe
    public void onDrainingEstimateChanged(DrainingEstimateChangedEvent2 event) {
        if (!charging) {
            Long remaining = event.getDrainingRemainingTime();
            if (drainingEstimate == null || !drainingEstimate.equals(remaining)) {
                drainingEstimate = remaining;
                updateNotification(false);
            }
        }
    }

    @Subscribe
    public void onRunningAppsNotificationSettingChanged(RunningAppsNotificationSettingsChangeEvent event) {
        updateNotification(false);
    }

    @Subscribe
    public void onAppStateRefreshNeededEvent(AppStateRefreshNeededEvent event) {
        updateNotification(false);
    }

    @Subscribe
    public void onJunkDataNotificationEnabledEvent(JunkDataNotificationEnabledEvent event) {
        updateNotification(false);
    }

    @Subscribe
    public void onNoJunkCleanNeededPeriodStartedEvent(NoJunkCleanNeededEvent event) {
        updateNotification(false);
    }

    private void refreshNotification() {
        updateNotification(true);
    }

    /**
     * Setting on: show the permanent notification. Setting off: show the running-apps alert only
     * for PROBLEM. Not started: hide.
     */
    private void updateNotification(boolean startInForeground) {
        if (started && mSettings.isPermanentNotificationVisible()) {
            BaseNotificationFactory.NotificationHolder holder = mNotificationFactory.createPermanentNotification(this);

            // Native ads are preloaded only for a permanent notification showing a problem and for the
            // running-apps alert.
            if (holder.isProblem()) {
                preloadNativeAds();
            }

            showNotification(holder.getNotification(), startInForeground, holder.getPriority());
        } else if (started && !mSettings.isPermanentNotificationVisible()) {
            switch (mAppStateResolver.classify(runningAppsCount)) {
                case NORMAL:
                case WARNING:
                    hideNotification();
                    break;
                case PROBLEM:
                    preloadNativeAds();
                    BaseNotificationFactory.NotificationHolder holder =
                            mNotificationFactory.createRunningAppsNotification(this);
                    // The running-apps alert is never started in the foreground.
                    showNotification(holder.getNotification(), false, holder.getPriority());
                    break;
            }
        } else {
            hideNotification();
        }
    }

    private void preloadNativeAds() {
        mFeedLazy.get().preloadNativeAds(PreloadMode.PRELOAD_MISSING_OR_EXPIRED);
    }

    @SuppressLint("ObsoleteSdkInt")
    private void showNotification(TrackedNotification notification, boolean fromStart, int priority) {
        if (fromStart) {
            mNotificationManager.startForegroundNotification(this, POSTBOOT_SERVICE_NOTIFICATION_ID, R.id.notification_permanent, notification, false);
            notificationPriority = priority;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && notificationPriority != priority) {
            mNotificationManager.stopForegroundNotification(this, POSTBOOT_SERVICE_NOTIFICATION_ID, R.id.notification_permanent);
            showNotification(notification, true, priority);
        } else {
            mNotificationManager.showNotificationCancelable(POSTBOOT_SERVICE_NOTIFICATION_ID, R.id.notification_permanent, notification, true);
            notificationPriority = priority;
        }
    }

    private void hideNotification() {
        mNotificationManager.cancelNotification(POSTBOOT_SERVICE_NOTIFICATION_ID, R.id.notification_permanent);
    }

    @Override
    public int getBatteryPercentage() {
        // Multiplies by 100 and truncates, e.g. a stored 0.425 gives 42.
        return (int) (batteryPercent * 100);
    }

    @Override
    public int getRunningAppsCount() {
        return runningAppsCount;
    }

    @Override
    public ProfileProtos.Profile getProfile() {
        return activeProfile;
    }

    @Override
    public boolean isCharging() {
        return charging;
    }

    @Override
    public int getThreshold() {
        return superSavingPercent == null ? 25 : superSavingPercent;
    }

    @Override
    public boolean isStoppingApps() {
        return appsStopping;
    }

    @Override
    public boolean isCleaningJunk() {
        // Reflects only the scanning flag; no clean state is tracked here.
        return cleanupScanning;
    }

    @Override
    public Long getJunkSize() {
        return junkSize;
    }

    @Override
    public Long getChargingTime() {
        return chargingEstimate;
    }

    @Override
    public Long getDischargingTime() {
        return drainingEstimate;
    }
}
