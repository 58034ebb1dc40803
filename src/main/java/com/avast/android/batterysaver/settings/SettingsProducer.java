package com.avast.android.batterysaver.settings;

import com.avast.android.batterysaver.settings.event.DrainingAppsNotificationSettingsChangeEvent;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.squareup.otto.Produce;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsProducer {

    private Settings mSettings;

    @Inject
    public SettingsProducer(Settings settings) {
        mSettings = settings;
    }

    @Produce
    public SaverStateEnabledChangedEvent produceSaverStateEnabled() {
        return new SaverStateEnabledChangedEvent(mSettings.isSaverEnabled());
    }

    @Produce
    public DrainingAppsNotificationSettingsChangeEvent produceDrainingAppsNotificationChange() {
        return new DrainingAppsNotificationSettingsChangeEvent(mSettings.isDrainingAppsNotificationEnabled());
    }
}
