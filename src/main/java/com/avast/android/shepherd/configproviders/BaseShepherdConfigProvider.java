package com.avast.android.shepherd.configproviders;

import com.avast.android.config.ConfigProvider;
import com.avast.android.shepherd.ShepherdConfig;

/**
 * Base config provider for Shepherd, which automatically registers to updates
 * in Shepherd library.
 */
public abstract class BaseShepherdConfigProvider extends ConfigProvider<ShepherdConfig> {

    protected ShepherdConfig.OnConfigChangedListener configListener = new ShepherdConfig.OnConfigChangedListener() {
        @Override
        public void onConfigChanged(ShepherdConfig shepherdConfig) {
            update(shepherdConfig);
        }
    };

    /**
     * Each ShepherdConfig change goes through update(), which skips null or invalid models before
     * parseConfig runs.
     */
    public BaseShepherdConfigProvider() {
        // Register for updates
        ShepherdConfig.addConfigChangedListener(configListener);
    }
}
