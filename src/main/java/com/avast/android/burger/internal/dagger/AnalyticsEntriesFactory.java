package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.AnalyticsProto.CustomParam;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Calls provideEntries with a freshly fetched config on every get. Nothing is cached here, so each
 * call builds a new list.
 */
public final class AnalyticsEntriesFactory implements Factory<List<CustomParam>> {
  private final AnalyticsModule module;
  private final Provider<BurgerConfig> providerProvider;

  public AnalyticsEntriesFactory(AnalyticsModule module, Provider<BurgerConfig> providerProvider) {
    // These checks are asserts and only run when assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public List<CustomParam> get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideEntries(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<CustomParam>> create(AnalyticsModule module, Provider<BurgerConfig> providerProvider) {
    return new AnalyticsEntriesFactory(module, providerProvider);
  }
}
