package com.avast.android.notification.internal.config;

import com.avast.android.notification.NotificationConfig;

public class ConfigHolder implements ConfigSource {
    private NotificationConfig config;

    public ConfigHolder(NotificationConfig config) {
        this.config = config;
    }

    @Override
    public NotificationConfig getConfig() {
        return config;
    }

    /**
     * Replaces the config in place; all holders of this object read the new value from getConfig.
     */
    public void setConfig(NotificationConfig config) {
        this.config = config;
    }
}
