/*
 * Defers showing a push notification. The two static schedulers serialize the whole message into a
 * broadcast PendingIntent and set an AlarmManager alarm, either after a relative delay or at a
 * minute of the day. onReceive later decodes those bytes and shows them through the injected
 * AndroidNotificationHelper. Scheduling and receiving are linked only by the "notification_bytes"
 * extra and the per-campaign data URI, so both sides must use the same key, and the helper field
 * is set only by the injection at the start of onReceive.
 */
package com.avast.android.notification.internal.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import com.avast.android.batterysaver.core.NotificationEventCategories;
import com.avast.android.batterysaver.core.PushNotificationProto;
import com.avast.android.notification.internal.di.ComponentHolder2;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DelayedPushNotificationReceiver extends BroadcastReceiver {

    @Inject
    AndroidNotificationHelper mAndroidNotificationHelper;

    static void scheduleDelayedNotification(Context context, PushNotificationProto.AndroidNotification notification) {
        String campaignId = notification.getCampaignId();
        PendingIntent pendingIntent = createPendingIntent(context, notification, campaignId);

        long delaySecs = notification.getDelaySeconds();

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot and ignores wall-clock changes; a delay of 90 seconds
        // sets the alarm at elapsedRealtime() + 90000 ms. This alarm type does not wake the
        // device, so delivery may wait until it is awake.
        alarm.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(delaySecs),
                pendingIntent);

        NotificationEventCategories.pushCategory
                .debug("NotificationPush: Scheduled delayed notification in %d seconds for campaignId: %s", delaySecs, campaignId);
    }

    static void scheduleTimedNotification(Context context, PushNotificationProto.AndroidNotification notification) {
        String campaignId = notification.getCampaignId();
        PendingIntent pendingIntent = createPendingIntent(context, notification, campaignId);

        // An input of 570 minutes gives 09:30 today; if it is already 10:00 the alarm moves to
        // 09:30 tomorrow, while at 09:00 it stays today. Values of 1440 or more roll into later
        // days, so 1500 gives 01:00 tomorrow.
        Calendar calendar = getMidnightPlusMinutes(notification.getTimeOfDayMinutes());
        if (Calendar.getInstance().after(calendar)) {
            // If timed notification time already passed for today, move the time to tomorrow
            calendar.add(Calendar.DATE, 1);
        }

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC is wall-clock time in UTC milliseconds and, like the delayed case, does not wake the
        // device.
        alarm.set(
                AlarmManager.RTC,
                calendar.getTimeInMillis(),
                pendingIntent);

        NotificationEventCategories.pushCategory
                .debug("NotificationPush: Scheduled timed notification to %s for campaignId: %s", formatTime(calendar), campaignId);
    }

    /**
     * Each campaign gets its own data URI and request code, so scheduling the same campaign again
     * matches the existing PendingIntent. FLAG_UPDATE_CURRENT then replaces its extras with the
     * new bytes, and AlarmManager.set replaces the earlier alarm, leaving one pending notification
     * per campaign id.
     */
    private static PendingIntent createPendingIntent(Context context, PushNotificationProto.AndroidNotification notification, String campaignId) {
        Intent receiverIntent = new Intent(context, DelayedPushNotificationReceiver.class);

        receiverIntent.setData(Uri.parse("push_notification:" + campaignId));
        receiverIntent.putExtra("notification_bytes", notification.toByteArray());

        return PendingIntent.getBroadcast(
                context,
                campaignId.hashCode(),
                receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * @param minutes minutes to add to midnight today
     * @return Calendar set to midnight today plus the given minutes
     */
    private static Calendar getMidnightPlusMinutes(int minutes) {
        Calendar calendar = Calendar.getInstance();
        // Clearing every field below the day keeps the current hour, minute, second and
        // millisecond out of the result before the minutes are added.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar;
    }

    private static String formatTime(Calendar calendar) {
        return DateFormat.getDateTimeInstance().format(new Date(calendar.getTimeInMillis()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must run first, because the system creates the receiver without its helper
        // field set.
        ComponentHolder2.getComponent().inject(this);

        Bundle extras = intent.getExtras();
        // A broadcast without the serialized payload is ignored after a debug log.
        if (extras == null || !extras.containsKey("notification_bytes")) {
            NotificationEventCategories.pushCategory
                    .debug("NotificationPush: No notification bytes int the delayed notification broadcast.");
            return;
        }

        byte[] bytes = extras.getByteArray("notification_bytes");

        PushNotificationProto.AndroidNotification notification = mAndroidNotificationHelper.parseNotification(bytes);
        if (notification == null) {
            NotificationEventCategories.pushCategory.debug("NotificationPush: No AndroidNotification in the delayed notification broadcast.");
        } else {
            mAndroidNotificationHelper.showNotification(notification);
        }
    }
}
