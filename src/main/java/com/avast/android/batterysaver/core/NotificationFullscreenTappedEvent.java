package com.avast.android.batterysaver.core;

/**
 * Fullscreen notification was tapped.
 */
public class NotificationFullscreenTappedEvent extends BaseEvent {

    public NotificationFullscreenTappedEvent(String notificationId) {
        // Category "notification"; the event value is the notification id alone.
        super("notification", "notification_fullscreen_tapped", notificationId);
    }
}
