package com.avast.android.batterysaver.core;

/**
 * Notification was cancelled.
 */
public class NotificationCancelledEvent extends BaseEvent {

    public NotificationCancelledEvent(String notificationId) {
        // Category "notification"; the event value is the notification id alone.
        super("notification", "notification_cancelled", notificationId);
    }
}
