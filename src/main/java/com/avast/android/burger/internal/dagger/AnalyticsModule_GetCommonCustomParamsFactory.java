/*
 * Dagger Factory that builds the list of common CustomParam entries by handing the current
 * BurgerConfig to AnalyticsModule.getCommonCustomParams. The config is pulled from its Provider on
 * every get(), so a changed config reaches the next list built, and this factory keeps no result
 * of its own.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.analytics.sender.proto.AnalyticsProto.CustomParam;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class AnalyticsModule_GetCommonCustomParamsFactory implements Factory<List<CustomParam>> {
  private final AnalyticsModule module;
  private final Provider<BurgerConfig> configProvider;

  public AnalyticsModule_GetCommonCustomParamsFactory(AnalyticsModule module, Provider<BurgerConfig> configProvider) {
    // assert runs only when assertions are enabled; otherwise a null argument is stored and fails
    // later inside get().
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public List<CustomParam> get() {
    List<CustomParam> provided = module.getCommonCustomParams(configProvider.get());
    // A null list is rejected at once with NullPointerException rather than being injected into
    // callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<List<CustomParam>> create(AnalyticsModule module, Provider<BurgerConfig> configProvider) {
    return new AnalyticsModule_GetCommonCustomParamsFactory(module, configProvider);
  }
}
