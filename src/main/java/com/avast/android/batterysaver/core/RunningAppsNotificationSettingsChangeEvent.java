package com.avast.android.batterysaver.core;

/**
 * Event indicating change in settings regarding alerts when too many apps are running in the background.
 *
 */
public class RunningAppsNotificationSettingsChangeEvent {

    /**
     * Defines if alert about too many apps running should be shown.
     */
    private boolean allowNotification;

    /**
     * The flag is fixed at construction and readable through isAllowNotification.
     */
    public RunningAppsNotificationSettingsChangeEvent(boolean allowNotification) {
        this.allowNotification = allowNotification;
    }

    public boolean isAllowNotification() {
        return allowNotification;
    }

    @Override
    public String toString() {
        return "RunningAppsNotificationSettingsChangeEvent{" +
                "mAllowNotification=" + allowNotification +
                '}';
    }
}
