package com.avast.android.batterysaver.core;

import com.avast.android.shepherd.ShepherdConfig;

/**
 * Stores the config reference as given, without copying it.
 */
public class ShepherdConfigurationChangedEvent {

    private final ShepherdConfig shepherdConfig;

    public ShepherdConfigurationChangedEvent(ShepherdConfig shepherdConfig) {
        this.shepherdConfig = shepherdConfig;
    }

    public ShepherdConfig getShepherdConfig() {
        return shepherdConfig;
    }

    @Override
    public String toString() {
        return "ShepherdConfigurationChangedEvent{" +
                "mShepherdConfig=" + shepherdConfig +
                '}';
    }
}
