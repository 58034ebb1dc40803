package com.avast.android.adc.dagger;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped graph built from AdcModule; DaggerAdcComponent is the generated implementation.
 */
@Singleton
@Component(modules = {AdcModule.class})
public interface AdcComponent extends AdcInjector{
}
