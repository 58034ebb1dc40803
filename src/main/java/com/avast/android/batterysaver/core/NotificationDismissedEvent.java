package com.avast.android.batterysaver.core;

/**
 * Notification was dismissed.
 */
public class NotificationDismissedEvent extends BaseEvent {

    public NotificationDismissedEvent(String notificationId) {
        // Category "notification"; the event value is the notification id alone.
        super("notification", "notification_dismissed", notificationId);
    }
}
