package com.avast.android.batterysaver.scanner.drainers;

import android.app.ActivityManager;
import android.app.AlarmManager;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.AppListFilter;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.RunningAppsUpdatedEvent;
import com.avast.android.batterysaver.core.ShowDrainingAppsNotificationSettingsChangeEvent;
import com.avast.android.batterysaver.eula.EulaAcceptedEvent;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.ProcessUtils;
import com.avast.android.batterysaver.util.RunningProcess;
import com.avast.android.feed.Feed;
import com.avast.android.feed.PreloadMode;
import com.avast.android.notification.NotificationController;

import dagger.Lazy;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs draining-app checks, notifies about the top app, and starts or stops the check alarm based
 * on EULA, power and notification-setting state.
 */
@Singleton
public class DrainingAppsManager {
    private final Settings2 settings;
    private final DevSettings appSettings;
    private final DrainingAppsAlarmScheduler scheduler;
    private final DrainingAppsEvaluator evaluator;
    private final NotificationController notifier;
    private final DrainingNotificationFactory notificationBuilder;
    private final AppListFilter filter;
    private final Lazy<Feed> feed;
    private final ActivityManager activityManager;
    private boolean eulaAccepted;
    private boolean powerConnected;
    /**
     * Starts false, so updateScheduling keeps the alarm off until a settings event enables
     * notifications.
     */
    private boolean drainingNotificationsEnabled;

    /**
     * The app shown in the notification; null when none is shown or after dismissal.
     */
    private DrainingApp currentApp;

    @Inject
    public DrainingAppsManager(Settings2 settings, DevSettings appSettings, DrainingAppsAlarmScheduler scheduler,
                               DrainingAppsEvaluator evaluator, NotificationController notifier,
                               DrainingNotificationFactory notificationBuilder,
                               AppListFilter filter, Lazy<Feed> feed, ActivityManager activityManager) {
        this.settings = settings;
        this.appSettings = appSettings;
        this.scheduler = scheduler;
        this.evaluator = evaluator;
        this.notifier = notifier;
        this.notificationBuilder = notificationBuilder;
        this.filter = filter;
        this.feed = feed;
        this.activityManager = activityManager;

        eulaAccepted = settings.isEulaAccepted();
    }

    public void refreshDrainingApps(boolean showAllApps) {
        // Clears the stored alarm time, so the next start computes a fresh time instead of
        // retrying 10 s later.
        scheduler.reset();
        long lastCheckTime = settings.getDrainingAppsLastCheckTime();
        settings.setDrainingAppsLastCheckTime(System.currentTimeMillis());

        Set<RunningProcess> runningProcesses = ProcessUtils.getRunningProcesses(activityManager);
        List<DrainingApp> drainingApps = null;

        try {
            // Evaluates the last hour of consumption.
            drainingApps = evaluator.evaluate(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1), showAllApps);
            drainingApps = filter.filterEligible(drainingApps, runningProcesses);
        } catch (DrainingAppsEvaluatorException e) {
            LogTags.APP_CONSUMPTION.error(e, "Error when evaluating draining apps.");
        }

        if (drainingApps != null && !drainingApps.isEmpty()) {
            boolean rateLimitDisabled = !appSettings.isNoNotificationsPeriodEnabled();

            // Notify at most once an hour
            if (rateLimitDisabled || (System.currentTimeMillis() - lastCheckTime > AlarmManager.INTERVAL_HOUR)) {
                // The list is sorted descending, so index 0 is the largest consumer.
                showNotification(drainingApps.get(0));
            }
        }

        updateScheduling();
    }

    private void showNotification(DrainingApp drainingApp) {
        preloadFeed();
        notifier.showNotificationCancelable(
                7777,
                R.id.notification_draining_apps,
                notificationBuilder.createNotification(drainingApp),
                true);
        // Recorded so onRunningAppsUpdatedEvent can dismiss the notification once this app stops
        // running.
        currentApp = drainingApp;
    }

    private void preloadFeed() {
        feed.get().preloadNativeAds(PreloadMode.PRELOAD_MISSING_OR_EXPIRED);
    }

    public void dismissNotification() {
        notifier.cancelNotification(
                7777,
                R.id.notification_draining_apps);
        clearCurrentApp();
    }

    public void clearCurrentApp() {
        currentApp = null;
    }

    private void updateScheduling() {
        // Any one of these (EULA not accepted, charging, notifications off) stops checks and
        // clears the stored alarm time.
        if (!eulaAccepted || powerConnected || !drainingNotificationsEnabled) {
            scheduler.reset();
        } else {
            scheduler.start();
        }
    }

    @Subscribe
    public void onEulaAcceptedEvent(EulaAcceptedEvent event) {
        eulaAccepted = true;
        updateScheduling();
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent2 event) {
        powerConnected = true;
        updateScheduling();
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent2 event) {
        powerConnected = false;
        updateScheduling();
    }

    @Subscribe
    public void onDrainingAppsNotificationSettingsChanged(ShowDrainingAppsNotificationSettingsChangeEvent event) {
        drainingNotificationsEnabled = event.isShowNotification();
        updateScheduling();
    }

    @Subscribe
    public void onRunningAppsUpdatedEvent(RunningAppsUpdatedEvent runningAppsUpdatedEvent) {

        // Try to dismiss notification if stoppable app is no longer running
        if (currentApp != null) {
            boolean appStillRunning = false;
            for (AppRating rating : runningAppsUpdatedEvent.getAppRatings()) {
                // Matches by package name only.
                if (rating.getAppInfo().getPackageName().equals(currentApp.getAppInfo().getPackageName())) {
                    appStillRunning = true;
                    break;
                }
            }
            // An empty ratings list also dismisses the notification.
            if (!appStillRunning) {
                dismissNotification();
            }
        }
    }
}
