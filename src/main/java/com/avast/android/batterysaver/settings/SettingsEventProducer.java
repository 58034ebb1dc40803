package com.avast.android.batterysaver.settings;

import com.avast.android.batterysaver.core.Produce;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.core.ShowDrainingAppsNotificationSettingsChangeEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Supplies events that carry current settings values.
 */
@Singleton
public class SettingsEventProducer {

    private Settings2 settings;

    @Inject
    public SettingsEventProducer(Settings2 settings) {
        this.settings = settings;
    }

    @Produce
    public ProfilesFeatureStateChangedEvent produceSaverStateEnabled() {
        // Each call builds the event from the value stored at the moment of the call.
        return new ProfilesFeatureStateChangedEvent(settings.isProfilesEnabled());
    }

    @Produce
    public ShowDrainingAppsNotificationSettingsChangeEvent produceDrainingAppsNotificationChange() {
        // Reflects the stored flag at call time, whether or not a change event was ever posted.
        return new ShowDrainingAppsNotificationSettingsChangeEvent(settings.isShowDrainingAppsNotification());
    }

}
