package com.avast.android.batterysaver.core;

/**
 * Event indicating the user has just changed the application settings regarding alert notifications about apps draining
 * battery.
 *
 */
public class ShowDrainingAppsNotificationSettingsChangeEvent {

    /**
     * Whether the draining apps notification should be shown.
     */
    private boolean showNotification;

    /**
     * The flag is fixed at construction and read through isShowNotification.
     */
    public ShowDrainingAppsNotificationSettingsChangeEvent(boolean showNotification) {
        super();
        this.showNotification = showNotification;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    @Override
    public String toString() {
        // toString prints the field under the name mShowNotification.
        return "ShowDrainingAppsNotificationSettingsChangeEvent{" +
                "mShowNotification=" + showNotification +
                '}';
    }
}
