package com.avast.android.notification.internal.config;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfigProviderModule {

    /**
     * Both bindings return this same holder, so a setConfig call is seen by every ConfigSource
     * user.
     */
    private final ConfigHolder configHolder;

    public ConfigProviderModule(ConfigHolder configHolder) {
        this.configHolder = configHolder;
    }

    @Provides
    public ConfigSource provideConfigSource() {
        return configHolder;
    }

    @Provides
    public ConfigHolder provideConfigHolder() {
        return configHolder;
    }

}
