package com.avast.android.notification;

import android.app.Service;

/**
 * Interface defining how a notification controller looks like.
 */
public interface NotificationController {

    /**
     * Cancels notification with the specified category and ID.
     */
    void cancelNotification(int category, int notificationId);

    /**
     * Shows a notification.
     */
    void showNotification(int category, int notificationId, TrackedNotification trackedNotification);

    /**
     * Shows a notification, optionally as cancelable.
     */
    void showNotificationCancelable(int category, int notificationId, TrackedNotification trackedNotification, boolean cancelable);

    /**
     * Starts a foreground service with a notification.
     */
    void startForegroundNotification(Service service, int category, int notificationId, TrackedNotification trackedNotification, boolean cancelable);

    /**
     * Stops a running foreground service.
     */
    void stopForegroundNotification(Service service, int category, int notificationId);
}
