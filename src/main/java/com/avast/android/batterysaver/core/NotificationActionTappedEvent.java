package com.avast.android.batterysaver.core;

/**
 * Notification action was tapped.
 */
public class NotificationActionTappedEvent extends BaseEvent {

    public NotificationActionTappedEvent(String notificationId, String actionId) {
        // The value is notificationId|actionId, so a '|' inside an id makes the split ambiguous.
        super("notification", "notification_action_tapped", notificationId + "|" + actionId);
    }
}
