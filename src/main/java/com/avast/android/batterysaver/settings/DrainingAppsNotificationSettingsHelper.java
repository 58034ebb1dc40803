package com.avast.android.batterysaver.settings;

import com.avast.android.batterysaver.settings.event.DrainingAppsNotificationSettingsChangeEvent;
import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Changes the draining-apps notification preference and tells subscribers over the bus.
 */
@Singleton
public class DrainingAppsNotificationSettingsHelper {

    private final Settings settings;

    private final Bus bus;

    @Inject
    public DrainingAppsNotificationSettingsHelper(Settings settings, Bus bus) {
        this.settings = settings;
        this.bus = bus;
    }

    /**
     * Stores and posts only on a real change, so repeating the current value sends no event. The
     * value is stored before posting, so subscribers that read Settings see it.
     */
    public void setShowDrainingAppsNotification(boolean showDrainingAppsNotification) {
        if (settings.isDrainingAppsNotificationEnabled() != showDrainingAppsNotification) {
            settings.setDrainingAppsNotificationEnabled(showDrainingAppsNotification);
            bus.post(new DrainingAppsNotificationSettingsChangeEvent(showDrainingAppsNotification));
        }
    }
}
