/*
 * Supplies AdcApiHolder through injection, building a new holder from the current AdcConfig on
 * each get(). Each holder has its own per-address cache of APIs.
 */
package com.avast.android.adc.api;

import com.avast.android.adc.AdcConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdcApiHolderFactory implements Factory<AdcApiHolder> {
  private final Provider<AdcConfig> configProvider;

  public AdcApiHolderFactory(Provider<AdcConfig> configProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public AdcApiHolder get() {
    return new AdcApiHolder(configProvider.get());
  }

  public static Factory<AdcApiHolder> create(Provider<AdcConfig> configProvider) {
    return new AdcApiHolderFactory(configProvider);
  }
}
