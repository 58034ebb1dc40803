package com.avast.android.batterysaver.battery;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.tracking.events.BatteryTemperatureNotificationTrackedEvent;
import com.avast.android.batterysaver.util.NotificationUtils;
import com.avast.android.batterysaver.util.TemperatureUtil;

import javax.inject.Inject;

public class BatteryNotificationManager {

    private final Context context;

    private final Tracker tracker;

    private final NotificationUtils notificationUtils;

    private final NotificationManager notificationManager;

    private final Settings2 settings;

    @Inject
    public BatteryNotificationManager(Context context, Tracker tracker, NotificationUtils notificationUtils, Settings2 settings) {
        this.context = context;
        this.tracker = tracker;
        this.notificationUtils = notificationUtils;
        // Looked up once here and reused by both notify and cancel.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.settings = settings;
    }

    /**
     * Shows a notification that the device is too hot.
     * 
     * @param temperature Current device temp.
     */
    public void showTemperatureNotification(float temperature) {
        // Only when isBatteryTemperatureNotificationEnabled() is true is the notification posted and the SHOWN event
        // tracked; otherwise the call does nothing.
        if (settings.isBatteryTemperatureNotificationEnabled()) {
            Notification notification = buildTemperatureNotification(temperature);
            // The id is fixed, so a new call replaces a temperature notification already shown,
            // and cancelTemperatureNotification() removes it by the same id.
            notificationManager.notify(R.id.notification_id_temperature, notification);
            tracker.trackEvent(new BatteryTemperatureNotificationTrackedEvent(BatteryTemperatureNotificationTrackedEvent.NotificationAction.SHOWN));
        }
    }

    /**
     * Builds the notification.
     * 
     * @param temperature Current device temp.
     * @return Notification.
     */
    private Notification buildTemperatureNotification(float temperature) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        // small icon
        builder.setSmallIcon(R.drawable.ic_thermometer);

        // adds the temp to texts, in the unit the user prefers
        String temperatureText = TemperatureUtil.isUsLocale() ? String.valueOf(TemperatureUtil.celsiusToFahrenheit(temperature)) + " \u00B0F"
                : String.valueOf(temperature) + " \u00B0C";
        // The title string takes the formatted temperature, with its unit, as its format argument.
        String title = context.getString(R.string.l_notification_battery_temperature_title, temperatureText);
        String text = context.getString(R.string.l_notification_battery_temperature_subtitle);

        // texts
        builder.setContentTitle(title);
        builder.setTicker(text);
        builder.setContentText(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        // priority
        builder.setPriority(Notification.PRIORITY_HIGH);

        // showing intent
        Intent showingIntent = new Intent(context, BatteryNotificationReceiver.class);
        // The three intents go to the same receiver with request code 0 and differ only by action,
        // which keeps their PendingIntents distinct. FLAG_CANCEL_CURRENT replaces an earlier one
        // with the same action. The action strings must match the cases in
        // BatteryNotificationReceiver.onReceive.
        showingIntent.setAction("action_temperature_click");
        builder.setContentIntent(PendingIntent.getBroadcast(context, 0, showingIntent, PendingIntent.FLAG_CANCEL_CURRENT));

        // dismissal intent
        Intent dismissalIntent = new Intent(context, BatteryNotificationReceiver.class);
        dismissalIntent.setAction("action_temperature_dismiss");
        builder.setDeleteIntent(PendingIntent.getBroadcast(context, 0, dismissalIntent, PendingIntent.FLAG_CANCEL_CURRENT));

        // action - disable
        Intent disablingIntent = new Intent(context, BatteryNotificationReceiver.class);
        disablingIntent.setAction("action_temperature_disable");
        PendingIntent pendingDisablingIntent = PendingIntent.getBroadcast(context, 0, disablingIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.addAction(new NotificationCompat.Action(0, context.getString(R.string.l_notification_battery_temperature_disable), pendingDisablingIntent));

        // behaviour
        builder.setAutoCancel(true);

        // colorization
        notificationUtils.setColor(builder);
        notificationUtils.setWearableIcon(builder);

        return builder.build();
    }

    /**
     * Cancels the temperature notification, if present.
     */
    public void cancelTemperatureNotification() {
        // Uses the same id as showTemperatureNotification. Does nothing if no such notification is
        // showing.
        notificationManager.cancel(R.id.notification_id_temperature);
    }
}
