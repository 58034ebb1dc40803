package com.avast.android.batterysaver.scanner.drainers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.notification.BaseNotificationFactory;
import com.avast.android.batterysaver.util.ImageUtils;
import com.avast.android.batterysaver.util.PackageIconCache;
import com.avast.android.notification.TrackedNotification;

import javax.inject.Inject;

/**
 * Builds the notification shown when an app drains the battery fast. Its stop, settings and
 * dismiss actions all go to DrainingNotificationReceiver with the app attached.
 */
public class DrainingNotificationFactory extends BaseNotificationFactory {

    private final PackageManager packageManager;
    private final PackageIconCache iconProvider;

    @Inject
    public DrainingNotificationFactory(Context context, PackageIconCache iconProvider) {
        super(context);
        packageManager = context.getPackageManager();
        this.iconProvider = iconProvider;
    }

    public TrackedNotification createNotification(DrainingApp app) {
        final StoppableApp stoppableApp = new StoppableApp(app);
        // The draining app's cached icon becomes the large icon in both styles. The small icon is
        // always the error drawable.
        Drawable appIconDrawable = iconProvider.getIcon(stoppableApp.getPackageName());

        String appName = getAppLabel(stoppableApp.getPackageName());
        // This stop intent is also the content intent, so tapping the notification body stops the
        // app just like the button does.
        PendingIntent actionIntent = createStopIntent(stoppableApp);
        String actionButtonTitle = mContext.getString(R.string.notification_draining_stop_action_text);

        TrackedNotification.Builder builder;
        String notificationTitle;

        boolean asDevMode = isDeveloperModeEnabled();
        // Developer mode draws the collapsed and heads-up views from custom layouts. Otherwise the
        // standard style is used with a settings button and a stop button.
        if (asDevMode) {

            int smallIconId = R.drawable.ic_notification_sysbar_error;

            builder = createNotification(smallIconId, "app_draining_fast_custom");
            notificationTitle = mContext.getString(R.string.notification_draining_custom_title);
            String notificationSubtitle = mContext.getString(R.string.notification_draining_custom_text, appName);

            // Collapsed layout

            RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification);
            // Converted once and shared by both custom layouts.
            Bitmap bitmap = ImageUtils.drawableToBitmap(appIconDrawable);

            contentView.setImageViewBitmap(R.id.custom_ntf_large_icon, bitmap);
            contentView.setImageViewResource(R.id.custom_ntf_small_icon_problem, smallIconId);
            contentView.setTextViewText(R.id.custom_ntf_title, notificationTitle);
            contentView.setTextViewText(R.id.custom_ntf_subtitle, notificationSubtitle);
            contentView.setTextViewText(R.id.custom_ntf_button, actionButtonTitle);
            builder.setContent(contentView);

            // Expanded layout

            RemoteViews contentViewExpanded = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification_expanded);
            contentViewExpanded.setImageViewBitmap(R.id.custom_ntf_large_icon, bitmap);
            contentViewExpanded.setImageViewResource(R.id.custom_ntf_small_icon_problem, smallIconId);
            contentViewExpanded.setTextViewText(R.id.custom_ntf_title, notificationTitle);
            contentViewExpanded.setTextViewText(R.id.custom_ntf_subtitle, notificationSubtitle);
            contentViewExpanded.setTextViewText(R.id.custom_ntf_button, actionButtonTitle);
            // The expanded layout is used only as the heads-up view; no big content view is set.
            builder.setHeadsUpView(contentViewExpanded);

        } else {
            int smallIconId = R.drawable.ic_notification_sysbar_error;
            builder = createNotification(smallIconId, "app_draining_fast");

            notificationTitle = mContext.getString(R.string.notification_draining_title);
            String notificationText = mContext.getString(R.string.notification_draining_text, appName);

            builder.setContentInfo(notificationTitle);
            builder.setContentText(notificationText);

            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText));

            builder.setLargeIcon(ImageUtils.drawableToBitmap(appIconDrawable));

            // Add buttons
            builder.addAction(R.drawable.ic_notification_action_bell, mContext.getString(R.string.notification_draining_settings_action_text), createSettingsIntent(stoppableApp), "settings");
            builder.addAction(R.drawable.ic_notification_action_check, actionButtonTitle, actionIntent, "cta");
        }

        builder.setContentTitle(notificationTitle);
        builder.setContentIntent(actionIntent);
        setColorFromResource(builder, R.color.permanent_notification_problem);

        setPriority(builder, asDevMode ? NotificationCompat.PRIORITY_DEFAULT : NotificationCompat.PRIORITY_HIGH);
        builder.setDeleteIntent(createDismissIntent(stoppableApp));

        return builder.build();
    }

    /**
     * Falls back to the raw package name when the package is not installed, so the notification
     * text always has a name to show.
     */
    protected String getAppLabel(String packageName) {
        String appName = packageName;
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            if (info != null) {
                appName = packageManager.getApplicationLabel(info).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogTags.UI.error(e, "Can't get info for an application: " + packageName);
        }
        return appName;
    }

    /**
     * All three intents share one request code. Their different actions keep them as separate
     * PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same
     * action, so the receiver sees the most recently attached app.
     */
    public PendingIntent createDismissIntent(StoppableApp app) {
        Intent intent = new Intent(mContext, DrainingNotificationReceiver.class);
        intent.setAction("com.avast.android.batterysaver.scanner.drainers.ACTION_DISMISS");
        intent.putExtra("key_stoppable_app", app);
        return PendingIntent.getBroadcast(mContext, getResourceInteger(R.integer.request_code_regular_notification), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent createSettingsIntent(StoppableApp app) {
        Intent intent = new Intent(mContext, DrainingNotificationReceiver.class);
        intent.setAction("com.avast.android.batterysaver.scanner.drainers.ACTION_SETTINGS");
        intent.putExtra("key_stoppable_app", app);
        return PendingIntent.getBroadcast(mContext, getResourceInteger(R.integer.request_code_regular_notification), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent createStopIntent(StoppableApp app) {
        Intent intent = new Intent(mContext, DrainingNotificationReceiver.class);
        intent.setAction("com.avast.android.batterysaver.scanner.drainers.ACTION_STOP");
        intent.putExtra("key_stoppable_app", app);
        return PendingIntent.getBroadcast(mContext, getResourceInteger(R.integer.request_code_regular_notification), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
