package com.avast.android.batterysaver.core;

/**
 * Notification was tapped.
 */
public class NotificationTappedEvent extends BaseEvent {

    public NotificationTappedEvent(String notificationId) {
        // Category "notification"; the event value is the notification id alone.
        super("notification", "notification_tapped", notificationId);
    }
}
