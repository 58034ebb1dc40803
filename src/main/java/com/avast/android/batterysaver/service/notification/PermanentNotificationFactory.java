package com.avast.android.batterysaver.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.battery.BatteryNotifier;
import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.FeedWrapperEvent;
import com.avast.android.batterysaver.core.FileSizeFormatter;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.notification.BaseNotificationFactory;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.app.cleanup.CleanupCooldown;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.util.TimeFormatter;
import com.avast.android.notification.TrackedNotification;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Builds the persistent notification, which shows battery level, remaining time and two action
 * rows. It also builds an alternative alert for when many apps are running.
 */
public class PermanentNotificationFactory extends BaseNotificationFactory {

    private final Settings2 settings;

    private final TimeFormatter timeFormatter;

    private final BatteryNotifier batteryHelper;

    private final RunningAppsAlertPolicy runningAppsStatus;

    private final FileSizeChecker junkSizeChecker;

    private final RunningAppRatingsManager runningAppsTracker;

    private final CleanupCooldown cleanupHelper;

    private final ActiveProfileManager profileManager;

    public interface NotificationState {

        int getBatteryPercentage();

        int getRunningAppsCount();

        boolean isStoppingApps();

        boolean isCleaningJunk();

        Long getJunkSize();

        int getThreshold();

        boolean isCharging();

        Long getChargingTime();

        Long getDischargingTime();

        ProfileProtos.Profile getProfile();
    }

    @Inject
    public PermanentNotificationFactory(Context context, Settings2 settings, TimeFormatter timeFormatter,
                                        BatteryNotifier batteryHelper, RunningAppsAlertPolicy runningAppsStatus, FileSizeChecker junkSizeChecker,
                                        RunningAppRatingsManager runningAppsTracker, CleanupCooldown cleanupHelper, ActiveProfileManager profileManager) {
        super(context);

        this.settings = settings;
        this.timeFormatter = timeFormatter;
        this.batteryHelper = batteryHelper;
        this.runningAppsStatus = runningAppsStatus;
        this.junkSizeChecker = junkSizeChecker;
        this.runningAppsTracker = runningAppsTracker;
        this.cleanupHelper = cleanupHelper;
        this.profileManager = profileManager;
    }

    /**
     * Maps the problem flag to a priority value; applyNotificationPriority may still lower either
     * to PRIORITY_MIN.
     */
    private int toPriority(boolean isProblem) {
        return (isProblem) ? Notification.PRIORITY_HIGH : Notification.PRIORITY_LOW;
    }

    /**
     * Builds the regular persistent notification. The returned holder carries the effective
     * priority and whether either action row reported a problem; that flag also selects the error
     * status bar icon.
     */
    public NotificationHolder createPermanentNotification(NotificationState info) {
        final RemoteViews content = new RemoteViews(mContext
                .getPackageName(), R.layout.keep_alive_notification);

        // calculate battery percentage
        final int level = info.getBatteryPercentage();
        final int threshold = info.getThreshold();
        // A level equal to the threshold already counts as low. This uses the state's percentage,
        // while the text below uses the receiver's reading, so icon and text can come from
        // different sources.
        final boolean isLow = (level <= threshold);

        // correct battery percentage
        final float battLevel = BatteryMonitorReceiver.getBatteryLevel(mContext);

        // set battery icon
        final int batteryIcon;
        // Charging always takes precedence over the red low-battery icon.
        if (info.isCharging()) {
            batteryIcon = R.drawable.img_notif_charging;
        } else {
            if (isLow) {
                batteryIcon = R.drawable.img_notif_redbatt;
            } else {
                batteryIcon = R.drawable.img_notif_greenbatt;
            }
        }
        content.setImageViewResource(R.id.battery_icon_bg, batteryIcon);

        // set battery percentage
        content.setTextViewText(R.id.battery_percentage, mContext.getString(R.string
                .notification_permanent_battery_level, String.format(Locale.US, "%.0f",
                battLevel * 100)));
        // battLevel is a fraction, not a percentage: it is scaled by 100 for display and compared
        // with 0.1 and 1. The left padding shrinks as the number gains digits, e.g. 0.07 shows "7"
        // with large padding, 0.45 shows "45" with medium and 1.0 shows "100" with small.
        // RemoteViews.setViewPadding exists only from API 16, so older releases keep the layout
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            final int paddingLeft;
            if (battLevel < 0.1) {
                paddingLeft = mContext.getResources().getDimensionPixelSize(R.dimen
                        .custom_notification_battery_percentage_left_padding_large);
            } else if (battLevel < 1) {
                paddingLeft = mContext.getResources().getDimensionPixelSize(R.dimen
                        .custom_notification_battery_percentage_left_padding_medium);
            } else {
                paddingLeft = mContext.getResources().getDimensionPixelSize(R.dimen
                        .custom_notification_battery_percentage_left_padding_small);
            }
            content.setViewPadding(R.id.battery_percentage, paddingLeft, 0, 0, 0);
        }

        final TrackedNotification.Builder builder;

        // set charging time
        Long chargingTime = info.getChargingTime();
        Long dischargingTime = info.getDischargingTime();
        if (info.isCharging()) {
            // Only an exactly full level shows the charged text on its own, with the label hidden
            // and the text allowed two lines. Any fraction below 1 shows the charging estimate.
            if (battLevel == 1) {
                content.setTextViewText(R.id.remaining_time, mContext.getString
                        (R.string.notification_permanent_charging_text_charged));
                setRemainingTimeStyle(content, false);
            } else {
                setRemainingTime(content, chargingTime);
                setRemainingTimeStyle(content, true);

                content.setTextViewText(R.id.remaining_time_label, mContext.getString(R.string
                        .notification_permanent_charging_title));
            }
        } else {
            setRemainingTime(content, dischargingTime);
            setRemainingTimeStyle(content, true);

            content.setTextViewText(R.id.remaining_time_label, mContext.getString(R.string
                    .notification_permanent_remaining_time_label));
        }

        // While a stop or cleanup is running, tapping the time area only sends a broadcast instead
        // of opening an activity.
        if (info.isStoppingApps() || info.isCleaningJunk()) {
            content.setOnClickPendingIntent(R.id.remaining_time_container, createBroadcastIntent(
                    getResourceInteger(R.integer.request_code_permanent_notification)));
        } else {
            content.setOnClickPendingIntent(R.id.remaining_time_container, createActivityIntent(
                    getResourceInteger(R.integer.request_code_permanent_notification)));
        }

        // "Stop draining apps" & "Clean junk" rows
        boolean stopAppsAlert = setupStopAppsRow(info, content);
        // Both rows must be set up before the builder is created, because their problem results
        // choose the status bar icon.
        boolean cleanJunkAlert = setupCleanJunkRow(info, content);

        final boolean isProblem;
        if (stopAppsAlert || cleanJunkAlert) {
            isProblem = true;
            builder = createNotification(R.drawable.ic_notification_sysbar_error, "permanent");
        } else {
            isProblem = false;
            builder = createNotification(getIconResource(info, settings.getPermanentNotificationIconType()),
                    "permanent");
        }

        if (info.isCharging()) {
            // The null check guards the unboxing of chargingTime. A zero charging estimate plays
            // the full-battery sound, but only when a sound URI is available.
            if (chargingTime != null && chargingTime == 0L) {
                Uri soundUri = batteryHelper.getSoundUri(BatteryNotifier.NotificationType.FULL);
                if (soundUri != null) {
                    batteryHelper.markNotificationShown((BatteryNotifier.NotificationType.FULL));
                    builder.setSound(soundUri);
                }
            }
        }

        builder.setContent(content);

        // A problem gives PRIORITY_HIGH and anything else PRIORITY_LOW, unless the status icon setting
        // forces the minimum.
        final int priority = applyNotificationPriority(builder, info, settings.getPermanentNotificationIconType(),
                toPriority(isProblem));

        return new NotificationHolder(builder.build(), priority, isProblem);
    }

    /**
     * A null duration shows the no-estimate text instead of a formatted time.
     */
    private void setRemainingTime(RemoteViews content, Long time) {
        if (time != null) {
            content.setTextViewText(R.id.remaining_time, timeFormatter.formatDuration(time,
                    TimeFormatter.TimeStyle.SUPER_SHORT));
        } else {
            content.setTextViewText(R.id.remaining_time, mContext.getString(R.string.apps_screen_no_estimate));
        }
    }

    /**
     * true keeps the time text to one line with the label visible; false hides the label and lets
     * the time text wrap onto a second line.
     */
    private void setRemainingTimeStyle(RemoteViews remoteView, boolean multiline) {
        if (multiline) {
            remoteView.setInt(R.id.remaining_time, "setMaxLines", 1);
            remoteView.setViewVisibility(R.id.remaining_time_label, View.VISIBLE);
        } else {
            remoteView.setInt(R.id.remaining_time, "setMaxLines", 2);
            remoteView.setViewVisibility(R.id.remaining_time_label, View.GONE);
        }
    }

    /**
     * Builds the alert for many running apps. In developer mode, a custom layout with a stop
     * button also serves as the heads-up view, and tapping it starts the stop flow. Otherwise a
     * standard big-text notification opens the activity. The holder gets no problem flag.
     */
    public NotificationHolder createRunningAppsNotification(NotificationState info) {
        final TrackedNotification.Builder builder;

        int runningAppsCount = info.getRunningAppsCount();

        String title;
        boolean showCustomLayout = isDeveloperModeEnabled();
        if (showCustomLayout) {
            builder = createNotification(R.drawable.ic_notification_sysbar_error,
                    "many_apps_running_custom");

            title = mContext.getString(R.string.notification_draining_title);
            String subtitle = mContext.getResources().getQuantityString(R.plurals
                            .notification_permanent_custom_draining_text,
                    runningAppsCount, runningAppsCount);

            RemoteViews content = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification);

            // One decoded bitmap is shared by the collapsed and expanded views.
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.ic_notification_permanent_problem);
            content.setImageViewBitmap(R.id.custom_ntf_large_icon, bitmap);
            content.setImageViewResource(R.id.custom_ntf_small_icon_problem,
                    R.drawable.ic_notification_sysbar_error);
            content.setTextViewText(R.id.custom_ntf_title, title);
            content.setTextViewText(R.id.custom_ntf_subtitle, subtitle);
            content.setTextViewText(R.id.custom_ntf_button, mContext.getString(R.string
                    .notification_draining_stop_action_text));
            builder.setContent(content);

            RemoteViews expandedView = new RemoteViews(mContext.getPackageName(), R.layout
                    .custom_notification_expanded);
            expandedView.setImageViewBitmap(R.id.custom_ntf_large_icon, bitmap);
            expandedView.setImageViewResource(R.id.custom_ntf_small_icon_problem,
                    R.drawable.ic_notification_sysbar_error);
            expandedView.setTextViewText(R.id.custom_ntf_title, title);
            expandedView.setTextViewText(R.id.custom_ntf_subtitle, subtitle);
            expandedView.setTextViewText(R.id.custom_ntf_button, mContext.getString(R.string
                    .notification_draining_stop_action_text));
            builder.setHeadsUpView(expandedView);

            builder.setContentIntent(createStopAppsIntent(FeedWrapperEvent.FeedOrigin.TOO_MANY_APPS_RUNNING_ALERT));

        } else {
            builder = createNotification(R.drawable.ic_notification_sysbar_error, "permanent");

            title = mContext.getResources().getQuantityString(R.plurals
                    .notification_permanent_draining_title, runningAppsCount, runningAppsCount);
            String text = mContext.getString(R.string.notification_permanent_draining_text);
            builder.setContentInfo(title);
            builder.setContentText(text);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
            builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_notification_permanent_problem));

            builder.setContentIntent(createActivityIntent(getResourceInteger(R.integer.request_code_permanent_notification)));

        }
        builder.setContentTitle(title);

        setColorFromResource(builder, R.color.permanent_notification_problem);

        // Either priority can still be lowered to the minimum.
        final int priority = applyNotificationPriority(builder, info, settings.getPermanentNotificationIconType
                (), (showCustomLayout ? Notification.PRIORITY_DEFAULT : toPriority(true)));

        return new NotificationHolder(builder.build(), priority);
    }

    /**
     * Picks the status bar icon. Types without a case here, and a missing profile, keep the plain
     * white icon.
     */
    private int getIconResource(NotificationState info, StatusIconType statusIconType) {
        int iconRes = R.drawable.ic_notification_sysbar_white;
        switch (statusIconType) {
            case BATTERY_PERCENTAGE:
                int level = info.getBatteryPercentage();
                // Clamped to 0..100 because a drawable is looked up by name for each level.
                if (level > 100) {
                    level = 100;
                } else if (level < 0) {
                    level = 0;
                }
                iconRes = batteryIconResource(level);
                break;

            case PROFILE:
                // set profile icon
                ProfileProtos.Profile profile = info.getProfile();
                if (profile != null) {
                    iconRes = profileIconResource(profile);
                }
                break;

            case RUNNING_APPS_COUNT:
                int count = info.getRunningAppsCount();
                // Counts above 30 share one icon and negatives are treated as 0, so the name
                // lookup only sees 0 to 30.
                if (count > 30) {
                    iconRes = R.drawable.ic_notification_sysbar_apps_30_plus;
                } else if (count < 0) {
                    count = 0;
                    iconRes = appsIconResource(count);
                } else {
                    iconRes = appsIconResource(count);
                }
                break;
        }
        return iconRes;
    }

    /**
     * Sets up the stop-draining-apps row, which is in exactly one state. It is stopping (progress
     * shown), disabled (ratings still to evaluate, no running apps, or junk cleanup in progress),
     * or active, where the number of rated apps decides the problem flag. Returns true only for an
     * active row classified as a problem.
     */
    private boolean setupStopAppsRow(NotificationState info, RemoteViews content) {
        boolean stopping = false;
        boolean problem = false;
        boolean disabled = false;

        boolean stoppingApps = info.isStoppingApps();
        boolean cleaningJunk = info.isCleaningJunk();

        if (stoppingApps) {
            stopping = true;
        } else if (runningAppsTracker.shouldEvaluate() || info.getRunningAppsCount() == 0 ||
                cleaningJunk) {
            disabled = true;
        } else {
            // Track alert state
            RunningAppsAlertPolicy.AlertLevel status = runningAppsStatus.classify(runningAppsTracker.getRatings().size());
            problem = (status == RunningAppsAlertPolicy.AlertLevel.PROBLEM);
        }

        content.setViewVisibility(R.id.stop_draining_apps_icon, (stoppingApps) ? View.GONE :
                View.VISIBLE);
        if (!stoppingApps) {
            final int icon;
            if (problem) {
                icon = R.drawable.ic_notif_24_stopping_red;
            } else {
                icon = R.drawable.ic_notif_24_stopping;
            }
            content.setImageViewResource(R.id.stop_draining_apps_icon, icon);
            // ImageView.setImageAlpha exists from API 16, so older releases use setAlpha. 76 of
            // 255 is about 30% opacity for a disabled row.
            content.setInt(R.id.stop_draining_apps_icon, Build.VERSION.SDK_INT >= Build.VERSION_CODES
                            .JELLY_BEAN ? "setImageAlpha" : "setAlpha",
                    (disabled ? 76 : 255));
        }
        content.setTextColor(R.id.stop_draining_apps_label, ColorResources.getColor(mContext, (stopping || problem) ?
                R.color.red_at_normal : ((disabled) ?
                        R.color.grey_xdark_disabled :
                        R.color.grey_xdark_normal)));
        content.setTextViewText(R.id.stop_draining_apps_label, (stopping) ?
                mContext.getString(R.string.notification_permanent_stopping_apps) :
                mContext.getString(R.string.notification_permanent_stop_draining_apps));
        content.setViewVisibility(R.id.stop_draining_apps_progressbar, (stopping) ?
                View.VISIBLE :
                View.GONE);
        // Disabled and stopping rows get a flat white background and a click that only broadcasts,
        // so they neither look nor act like a button.
        content.setInt(R.id.stop_draining_apps_container, "setBackgroundResource",
                (disabled || (stopping)) ?
                        R.color.white_normal :
                        R.drawable.perma_ntf_button_selector);
        content.setOnClickPendingIntent(R.id
                .stop_draining_apps_container, (disabled || stopping) ?
                createBroadcastIntent(getResourceInteger(R.integer.request_code_permanent_notification)) :
                createStopAppsIntent(FeedWrapperEvent.FeedOrigin.PERMANENT_ALERT));

        return problem;
    }

    /**
     * Sets up the clean-junk row. Cleaning shows progress and the analyzing text, and a cleanup
     * cooldown or a running app stop disables the row. Otherwise the junk size decides, and a null
     * size gives neither alert nor problem.
     */
    private boolean setupCleanJunkRow(NotificationState info, RemoteViews content) {
        boolean cleaning = false;
        boolean problem = false;
        boolean disabled = false;
        boolean measuring = false;

        boolean stoppingApps = info.isStoppingApps();
        boolean cleaningJunk = info.isCleaningJunk();
        Long junk = info.getJunkSize();
        boolean alert = false;

        if (cleaningJunk) {
            cleaning = true;
            measuring = true;
        } else if ((cleanupHelper.isCooldownActive()) || stoppingApps) {
            disabled = true;
        } else {
            // Track alert state
            alert = (junk != null && FileSizeChecker.isLargeFile(junk));
            // alert and problem are separate checks: alert shows the size text, and problem turns
            // the size and icon red. A disabled or cleaning row never shows the size.
            problem = (junk != null && junkSizeChecker.isAboveThreshold(junk));
        }

        content.setViewVisibility(R.id.clean_junk_icon, (cleaningJunk) ? View.GONE :
                View.VISIBLE);
        if (!cleaningJunk) {
            final int icon;
            if (problem) {
                icon = R.drawable.ic_notif_24_cleanup_red;
            } else {
                icon = R.drawable.ic_notif_24_cleanup;
            }
            content.setImageViewResource(R.id.clean_junk_icon, icon);
            content.setInt(R.id.clean_junk_icon, Build.VERSION.SDK_INT >= Build.VERSION_CODES
                            .JELLY_BEAN ? "setImageAlpha" : "setAlpha",
                    (disabled || measuring) ? 76 : 255);
        }

        content.setTextColor(R.id.clean_junk_label, ColorResources.getColor(mContext, (problem || measuring) ?
                R.color.red_at_normal : (disabled ?
                        R.color.grey_xdark_disabled :
                        R.color.grey_xdark_normal)));
        content.setTextViewText(R.id.clean_junk_label, (measuring) ?
                mContext.getString(R.string.notification_permanent_analyzing_storage) :
                mContext.getString(R.string.notification_permanent_clean_junk));
        content.setViewVisibility(R.id.junk_size, (alert && !measuring) ?
                View.VISIBLE :
                View.GONE);
        if (alert && !measuring) {
            content.setTextColor(R.id.junk_size, ColorResources.getColor(mContext, (problem) ?
                    R.color.red_at_normal :
                    R.color.grey_xdark_normal));
            content.setTextViewText(R.id.junk_size, mContext.getString(R.string
                    .notification_permanent_junk_size, FileSizeFormatter.formatSize(junk
            )));
        }
        content.setViewVisibility(R.id.clean_junk_progressbar, (cleaning) ?
                View.VISIBLE :
                View.GONE);
        content.setInt(R.id.clean_junk_container, "setBackgroundResource",
                (disabled || measuring) ?
                        R.color.white_normal :
                        R.drawable.perma_ntf_button_selector);
        content.setOnClickPendingIntent(R.id
                .clean_junk_container, (disabled || measuring) ?
                createBroadcastIntent(getResourceInteger(R.integer.request_code_permanent_notification)) :
                createCleanJunkIntent());

        return problem;
    }

    /**
     * Resolves the drawable by name, e.g. level 57 looks up ic_notification_sysbar_battery_57.
     * getIdentifier returns 0 when no such drawable exists.
     */
    private int batteryIconResource(int level) {
        return mContext.getResources().getIdentifier("ic_notification_sysbar_battery_" + level,
                "drawable",
                mContext.getPackageName());
    }

    /**
     * Same name lookup for the running-apps count, e.g. 12 gives ic_notification_sysbar_apps_12.
     */
    private int appsIconResource(int count) {
        return mContext.getResources().getIdentifier("ic_notification_sysbar_apps_" + count,
                "drawable",
                mContext.getPackageName());
    }

    /**
     * Shares its request code with the other intents here. The distinct action keeps this
     * PendingIntent apart, and FLAG_UPDATE_CURRENT replaces the origin extra on an existing one.
     */
    private PendingIntent createStopAppsIntent(FeedWrapperEvent.FeedOrigin origin) {
        final Intent intent = new Intent(mContext, KeepAliveNotificationActivity.class);
        intent.setAction("com.avast.android.batterysaver.service.notification.ACTION_STOP");
        intent.putExtra("apps_killed_from", origin);

        return PendingIntent.getActivity(mContext, getResourceInteger(R.integer.request_code_permanent_notification),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent createCleanJunkIntent() {
        final Intent intent = new Intent(mContext, KeepAliveNotificationActivity.class);
        intent.setAction("com.avast.android.batterysaver.service.notification.ACTION_CLEAN_JUNK");

        return PendingIntent.getActivity(mContext, getResourceInteger(R.integer.request_code_permanent_notification),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Hiding the status icon, or using the profile icon with no profile, forces PRIORITY_MIN;
     * otherwise the given priority applies. Returns the priority that was set.
     */
    private int applyNotificationPriority(TrackedNotification.Builder builder, NotificationState info,
                                          StatusIconType statusIcon, int priority) {
        // no status icon, or no profile to show: minimal priority
        if (statusIcon == StatusIconType.NOTHING) {
            priority = Notification.PRIORITY_MIN;
        } else if (statusIcon == StatusIconType.PROFILE) {
            if (info.getProfile() == null) {
                priority = Notification.PRIORITY_MIN;
            }
        }

        setPriority(builder, priority);
        return priority;
    }

    /**
     * Maps a profile name to its icon; unknown names keep the white icon.
     */
    private int profileIconResource(ProfileProtos.Profile profile) {
        // set profile icon
        int iconId = R.drawable.ic_notification_sysbar_white;

        String profileName = profile.getName();

        // we received a temporary profile config - get the active profile name
        if (profileName.equals("temporary")) {
            // The active profile name may be null, which also keeps the default icon.
            profileName = profileManager.getActiveProfileName();
        }

        if (profileName != null) {
            if (profileName.equals(ProfileType.DEFAULT.getName())) {
                iconId = R.drawable.ic_notification_sysbar_profile_smart;
            } else if (profileName.equals(ProfileType.SUPER_SAVING.getName())) {
                iconId = R.drawable.ic_notification_sysbar_profile_emergency;
            } else if (profileName.equals(ProfileType.NIGHT.getName())) {
                iconId = R.drawable.ic_notification_sysbar_profile_night;
            } else if (profileName.equals(ProfileType.WORK.getName())) {
                iconId = R.drawable.ic_notification_sysbar_profile_work;
            } else if (profileName.equals(ProfileType.HOME.getName())) {
                iconId = R.drawable.ic_notification_sysbar_profile_home;
            }
        }

        return iconId;
    }
}
