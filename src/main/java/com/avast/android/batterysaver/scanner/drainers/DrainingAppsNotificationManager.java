package com.avast.android.batterysaver.scanner.drainers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.IgnoredApp;
import com.avast.android.batterysaver.scanner.rating.PackageCategories;
import com.avast.android.batterysaver.tracking.events.DrainingAppsNotificationTrackedEvent;
import com.avast.android.batterysaver.util.PackageUtil;
import com.avast.android.tracking.Tracker;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Displays app draining notifications.
 */
public class DrainingAppsNotificationManager {

    private final Context context;

    private final PackageManager packageManager;

    private final NotificationManager notificationManager;

    private final PackageUtil packageUtil;

    private final PackageCategories packageCategories;

    private final IgnoredAppDao ignoredAppDao;

    private final Tracker tracker;

    private final AutomaticForceStopper forceStopper;

    @Inject
    public DrainingAppsNotificationManager(Context context, PackageUtil packageUtil, PackageCategories packageCategories,
                                           IgnoredAppDao ignoredAppDao, Tracker tracker, AutomaticForceStopper forceStopper) {
        this.context = context;
        this.packageUtil = packageUtil;
        this.packageCategories = packageCategories;
        this.ignoredAppDao = ignoredAppDao;
        this.tracker = tracker;
        this.forceStopper = forceStopper;
        packageManager = context.getPackageManager();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Does nothing, and tracks nothing, for an empty list. The notification is posted under the
     * fixed id R.id.notification_draining_app, so a new one replaces any earlier draining
     * notification. SHOWN is tracked only when a notification is actually posted.
     */
    void showNotification(List<DrainingApp> drainingApps) {
        if (drainingApps.isEmpty()) {
            return;
        }

        final Notification notification = buildNotification(drainingApps);
        if (notification != null) {
            notificationManager.notify(R.id.notification_draining_app, notification);

            tracker.trackEvent(new DrainingAppsNotificationTrackedEvent(DrainingAppsNotificationTrackedEvent
                    .NotificationAction.SHOWN));
        }
    }

    /**
     * Walks the list in order and keeps at most the first three apps that are installed, pass
     * shouldNotify, are not this app's own package and are not ignored. Returns null when none
     * qualify, so the caller posts nothing.
     */
    private Notification buildNotification(List<DrainingApp> drainingApps) {

        // Both lists are filled together, so entry i of each refers to the same app.
        List<ApplicationInfo> installedApps = new ArrayList<>();
        List<String> appsForPendingIntent = new ArrayList<>();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        for (DrainingApp drainingApp : drainingApps) {
            // Uninstalled packages give null and are skipped. Because && short-circuits, the
            // ignore-list database lookup runs only for apps that passed every earlier check.
            final ApplicationInfo applicationInfo = getApplicationInfo(drainingApp);
            if (applicationInfo != null && shouldNotify(drainingApp, applicationInfo) && !isProtectedPackage(drainingApp
                    .getAppInfo()) && !isIgnored(drainingApp)) {
                installedApps.add(applicationInfo);
                appsForPendingIntent.add(applicationInfo.packageName);
            }
            // At most three apps are shown in one notification
            if (installedApps.size() >= 3) {
                break;
            }
        }
        if (installedApps.isEmpty()) {
            return null;
        }

        // One app gets a title with its own label and its icon. Two or three apps get a plural
        // title and a comma-separated list of labels.
        if (installedApps.size() == 1) {
            setSingleAppContent(builder, installedApps.get(0));
        } else {
            setMultipleAppsContent(builder, installedApps);
        }

        // Add main pending intent for notification
        Bundle bundle = new Bundle();
        // The receiver reads this list back under KEY_PACKAGE_NAMES. One name opens the app
        // detail; several open the rating overview.
        bundle.putStringArrayList(DrainingAppsNotificationReceiver.KEY_PACKAGE_NAMES,
                new ArrayList<>(appsForPendingIntent));
        builder.a(createPendingIntent(DrainingAppsNotificationReceiver.class,
                DrainingAppsNotificationReceiver.ACTION_OPEN_DETAIL, null, bundle));

        // Add actions
        if (forceStopper.isSupported()) { // Add stop action only if force stop is supported
            // Reuses the main intent's bundle. The plural stop label is used when more than one
            // app is listed.
            builder.addAction(createAction(0, installedApps.size() > 1 ? R.string
                            .l_notification_drain_apps_stop : R.string.l_notification_drain_app_stop,
                    DrainingAppsNotificationReceiver.class,
                    DrainingAppsNotificationReceiver.ACTION_STOP_APPS, null, bundle));
        }

        // A separate bundle with the same package names for the ignore action.
        bundle = new Bundle();
        bundle.putStringArrayList(DrainingAppsNotificationReceiver.KEY_PACKAGE_NAMES,
                new ArrayList<>(appsForPendingIntent));
        builder.addAction(createAction(0, R.string.l_notification_drain_app_ignore, DrainingAppsNotificationReceiver.class,
                DrainingAppsNotificationReceiver.ACTION_IGNORE_APPS, null, bundle));

        return builder.b();
    }

    /**
     * Check if app is allowed for notifications.
     *
     * @param applicationInfo App to check.
     * @return True if app should be used for notifications. False otherwise.
     */
    private boolean shouldNotify(DrainingApp drainingApp, ApplicationInfo applicationInfo) {
        // An app qualifies only if it is removable, is not a system process and is not on the safe
        // list. It must also be either a non-system app or on the critical list. A removable
        // system app on the critical list passes; the same app off that list is dropped.
        final boolean isUninstallable = packageUtil.isRemovable(applicationInfo.packageName);
        final boolean isNotSystemProcess = drainingApp.getAppInfo().getAppType() != AppInfo.AppType.SYSTEM_PROCESS;
        final boolean isNotSafeApp = !packageCategories.getSafePackages().contains(applicationInfo.packageName);
        final boolean isNotSystemApp = !packageUtil.isSystemApp(applicationInfo.packageName);
        final boolean isCriticalApp = packageCategories.getCriticalPackages().contains(applicationInfo.packageName);
        return isUninstallable && isNotSystemProcess && isNotSafeApp && (isNotSystemApp || isCriticalApp);
    }

    /**
     * This app's own package is never put in the notification.
     */
    private boolean isProtectedPackage(AppInfo info) {
        return packageUtil.isOwnPackage(info.getPackageName());
    }

    /**
     * Starts as true, so a SQLException leaves the app counted as ignored and it is left out of
     * the notification.
     */
    private boolean isIgnored(DrainingApp app) {
        boolean ignored = true;
        try {
            IgnoredApp existingApp = ignoredAppDao.findByAppInfo(app.getAppInfo());
            ignored = existingApp != null;
        } catch (SQLException e) {
            Alfs.main.error(e, "Can't check if app is ignored.");
        }

        return ignored;
    }

    private void setSingleAppContent(NotificationCompat.Builder builder, ApplicationInfo applicationInfo) {
        String notificationTitle = context.getString(R.string.l_notification_drain_app_title,
                applicationInfo.loadLabel(packageManager));
        builder.a(notificationTitle);
        builder.d(notificationTitle);
        builder.b(context.getString(R.string.l_notification_drain_app_text));

        // Only a BitmapDrawable icon is used as the large icon. Any other drawable type leaves no
        // large icon set.
        final Drawable icon = applicationInfo.loadIcon(packageManager);
        if (icon instanceof BitmapDrawable) {
            builder.setLargeIcon(((BitmapDrawable) icon).getBitmap());
        }

        builder.a(R.drawable.ic_stat_notify);
    }

    private void setMultipleAppsContent(NotificationCompat.Builder builder, List<ApplicationInfo> installedApps) {
        // The count picks the plural form and is also formatted into the title.
        String notificationTitle = context.getResources().getQuantityString(R.plurals
                        .l_notification_drain_apps_title, installedApps.size(),
                installedApps.size());
        builder.d(notificationTitle);
        builder.a(notificationTitle);
        builder.b(context.getString(R.string.l_notification_drain_apps_text));
        StringBuilder listBuilder = new StringBuilder();
        for (ApplicationInfo drainingApp : installedApps) {
            listBuilder.append(drainingApp.loadLabel(packageManager)).append(", ");
        }
        // remove last comma
        if (listBuilder.length() >= ", ".length()) {
            listBuilder.delete(listBuilder.length() - ", ".length(), listBuilder.length());
        }

        builder.c(listBuilder.toString());
        builder.a(R.drawable.ic_stat_notify);
    }

    private NotificationCompat.Action createAction(int icon, int title, Class<?> cls, String action, Uri data, Bundle
            extras) {
        final PendingIntent pi = createPendingIntent(cls, action, data, extras);
        return new NotificationCompat.Action(icon, context.getString(title), pi);
    }

    /**
     * All pending intents use request code 0. Extras do not count when intents are matched, so
     * only the action keeps them apart. FLAG_CANCEL_CURRENT replaces an older pending intent with
     * the same action, so its stale package list is not delivered.
     */
    private PendingIntent createPendingIntent(Class<?> cls, String action, Uri data, Bundle extras) {
        Intent notificationIntent = new Intent(context, cls);
        notificationIntent.setAction(action);
        if (data != null) {
            notificationIntent.setData(data);
        }
        if (extras != null) {
            notificationIntent.putExtras(extras);
        }
        return PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Returns null and logs a warning when the package is not installed.
     */
    private ApplicationInfo getApplicationInfo(DrainingApp drainingApp) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(drainingApp.getAppInfo().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Alfs.main.warn(e, "Can't find app: " + drainingApp.getAppInfo().getPackageName());
        }

        return applicationInfo;
    }
}
