package com.avast.android.adc.dagger;

import com.avast.android.adc.AdcConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAdcConfigFactory implements Factory<AdcConfig> {
  private final AdcModule module;

  public ProvideAdcConfigFactory(AdcModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AdcConfig get() {
    return Preconditions.checkNotNull(
        module.provideAdcConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdcConfig> create(AdcModule module) {
    return new ProvideAdcConfigFactory(module);
  }
}
