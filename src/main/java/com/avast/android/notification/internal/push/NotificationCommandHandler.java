/*
 * Handles push commands for the "NOTIFICATION" module, acting only on "SHOW". It decodes the
 * PAYLOAD_GPB extra into an AndroidNotification and checks its version. It then either shows it at
 * once through AndroidNotificationHelper or hands it to DelayedPushNotificationReceiver for a
 * delayed or timed alarm. Because of the singleton scope, one instance and one helper serve every
 * message within the component.
 */
package com.avast.android.notification.internal.push;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.batterysaver.core.NotificationCenterExtension;
import com.avast.android.batterysaver.core.NotificationEventCategories;
import com.avast.android.batterysaver.core.PushNotificationProto;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationCommandHandler implements NotificationCenterExtension {

    private final Context context;

    private final AndroidNotificationHelper notificationHelper;

    @Inject
    public NotificationCommandHandler(Context context, AndroidNotificationHelper notificationHelper) {
        this.context = context;
        this.notificationHelper = notificationHelper;
    }

    @Override
    public String getModuleId() {
        return "NOTIFICATION";
    }

    @Override
    public void onMessage(String command, Bundle extras) {

        if ("SHOW".equals(command)) {
            handleShowCommand(extras);
        } else {
            NotificationEventCategories.pushCategory.debug("NotificationPush: Received unknown command: %s", command);
        }
    }

    private void handleShowCommand(Bundle extras) {
        PushNotificationProto.AndroidNotification notification = extractNotification(extras);
        if (notification == null) {
            NotificationEventCategories.pushCategory.warning("NotificationPush: No AndroidNotification.");
            return;
        }

        // A missing version maps to -1 and is rejected, as is any version above 1; version 1 is
        // handled, while version 2 is logged and dropped.
        int version = notification.hasVersion() ? notification.getVersion() : -1;
        if (version == -1 || version > 1) {
            NotificationEventCategories.pushCategory.warning("NotificationPush: Unsupported version : %d", version);
            return;
        }

        // The relative delay wins when both are set, so delaySeconds 30 with timeOfDayMinutes 600
        // schedules a 30-second alarm. A zero delay falls through to the time-of-day check, and a
        // negative time of day falls through to immediate display.
        if (notification.hasDelaySeconds() && notification.getDelaySeconds() > 0) {
            DelayedPushNotificationReceiver.scheduleDelayedNotification(context, notification);
        } else if (notification.hasTimeOfDayMinutes() && notification.getTimeOfDayMinutes() >= 0) {
            DelayedPushNotificationReceiver.scheduleTimedNotification(context, notification);
        } else {
            // no delay, just show the notification directly
            notificationHelper.showNotification(notification);
        }
    }

    /**
     * Returns null when the extra is missing, decodes to no bytes, or fails to parse, so
     * handleShowCommand needs a single null check for all three cases.
     */
    PushNotificationProto.AndroidNotification extractNotification(Bundle extras) {
        String encodedGpb = extras.getString("PAYLOAD_GPB");
        if (encodedGpb == null) {
            NotificationEventCategories.pushCategory.warning("NotificationPush: No %s received.", "PAYLOAD_GPB");
            return null;
        }

        byte[] gpbBytes = com.avast.crypto.Encoding.decode(encodedGpb.toCharArray());
        if (gpbBytes == null || gpbBytes.length == 0) {
            NotificationEventCategories.pushCategory.warning("NotificationPush: No gpb bytes received.");
            return null;
        }

        return notificationHelper.parseNotification(gpbBytes);
    }
}
