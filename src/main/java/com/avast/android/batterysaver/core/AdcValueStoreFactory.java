package com.avast.android.batterysaver.core;

import com.avast.android.adc.a;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AdcValueStore on every get(), and each one rewrites its config values into the
 * store.
 */
public final class AdcValueStoreFactory implements Factory<AdcValueStore> {
    private final Provider<a> mAdcConfigProvider;

    public AdcValueStoreFactory(Provider<a> adcConfigProvider) {
        // This check runs only when assertions are enabled.
        assert adcConfigProvider != null;
        mAdcConfigProvider = adcConfigProvider;
    }

    @Override
    public AdcValueStore get() {
        return new AdcValueStore(mAdcConfigProvider.get());
    }

    public static Factory<AdcValueStore> create(Provider<a> adcConfigProvider) {
        return new AdcValueStoreFactory(adcConfigProvider);
    }
}
