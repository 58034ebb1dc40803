package com.avast.android.adc.dagger;

import com.avast.android.adc.api.AdcApi;
import com.avast.android.adc.api.AdcApiHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AdcApi, built from a holder and the module's server URL.
 */
public final class ProvideAdcApiFactory implements Factory<AdcApi> {
  private final AdcModule module;
  private final Provider<AdcApiHolder> apiBuilderProvider;

  public ProvideAdcApiFactory(AdcModule module, Provider<AdcApiHolder> apiBuilderProvider) {
    assert module != null;
    this.module = module;
    assert apiBuilderProvider != null;
    this.apiBuilderProvider = apiBuilderProvider;
  }

  @Override
  public AdcApi get() {
    // The holder is taken from its provider on each get(). A null API from the module fails here
    // with NullPointerException, not later at use.
    return Preconditions.checkNotNull(
        module.provideAdcApi(apiBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdcApi> create(
      AdcModule module, Provider<AdcApiHolder> apiBuilderProvider) {
    return new ProvideAdcApiFactory(module, apiBuilderProvider);
  }
}
