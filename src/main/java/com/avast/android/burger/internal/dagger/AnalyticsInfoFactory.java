package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.AnalyticsProto.AnalyticsInfo;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get fetches the current config and builds a new AnalyticsInfo. This factory keeps no
 * instance.
 */
public final class AnalyticsInfoFactory implements Factory<AnalyticsInfo> {
  private final AnalyticsModule module;
  private final Provider<BurgerConfig> providerProvider;

  public AnalyticsInfoFactory(AnalyticsModule module, Provider<BurgerConfig> providerProvider) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnalyticsInfo get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideInfo(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsInfo> create(AnalyticsModule module, Provider<BurgerConfig> providerProvider) {
    return new AnalyticsInfoFactory(module, providerProvider);
  }
}
