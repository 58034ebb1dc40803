package com.avast.android.batterysaver.core;

/**
 * Notification was shown.
 */
public class NotificationShownEvent extends BaseEvent {

    public NotificationShownEvent(String notificationId) {
        // Category "notification"; the event value is the notification id alone.
        super("notification", "notification_shown", notificationId);
    }
}
