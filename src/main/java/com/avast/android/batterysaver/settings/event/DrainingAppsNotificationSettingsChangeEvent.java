package com.avast.android.batterysaver.settings.event;

/**
 * Carries the draining-apps notification setting as it was when the event was built.
 */
public class DrainingAppsNotificationSettingsChangeEvent {
    private boolean mShowNotification;

    public DrainingAppsNotificationSettingsChangeEvent(boolean showNotification) {
        mShowNotification = showNotification;
    }

    public boolean getShowNotification() {
        return mShowNotification;
    }

    @Override
    public String toString() {
        return "ShowDrainingAppsNotificationSettingsChangeEvent{" +
                "mShowNotification=" + mShowNotification +
                '}';
    }
}
