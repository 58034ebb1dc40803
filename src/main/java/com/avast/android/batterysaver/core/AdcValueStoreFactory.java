package com.avast.android.batterysaver.core;

import com.avast.android.adc.AdcConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AdcValueStore on every get(), and each one rewrites its config values into the
 * store.
 */
public final class AdcValueStoreFactory implements Factory<AdcValueStore> {
    private final Provider<AdcConfig> mAdcConfigProvider;

    public AdcValueStoreFactory(Provider<AdcConfig> adcConfigProvider) {
        // This check runs only when assertions are enabled.
        assert adcConfigProvider != null;
        mAdcConfigProvider = adcConfigProvider;
    }

    @Override
    public AdcValueStore get() {
        return new AdcValueStore(mAdcConfigProvider.get());
    }

    public static Factory<AdcValueStore> create(Provider<AdcConfig> adcConfigProvider) {
        return new AdcValueStoreFactory(adcConfigProvider);
    }
}
