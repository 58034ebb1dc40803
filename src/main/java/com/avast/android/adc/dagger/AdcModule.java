package com.avast.android.adc.dagger;

import android.content.Context;

import com.avast.android.adc.AdcConfig;
import com.avast.android.adc.api.AdcApi;
import com.avast.android.adc.api.AdcApiHolder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the config's context, the config itself and an API built for the config's server URL,
 * each once per component.
 */
@Module
public class AdcModule {

    private final AdcConfig adcConfig;

    public AdcModule(AdcConfig adcConfig) {
        this.adcConfig = adcConfig;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return adcConfig.getContext();
    }

    @Provides
    @Singleton
    AdcApi provideAdcApi(AdcApiHolder apiHolder) {
        return apiHolder.getApi(adcConfig.getServerUrl());
    }

    @Provides
    @Singleton
    AdcConfig provideAdcConfig() {
        return adcConfig;
    }
}
