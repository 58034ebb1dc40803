/*
 * Dagger Factory that extracts a BurgerConfig from a BurgerConfigProvider through
 * ConfigModule.getBurgerConfig. The provider is re-queried on each get(), so the result depends on
 * the provider's state at call time, for example after setConfig has swapped the config.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.config.BurgerConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigModule_GetBurgerConfigFactory implements Factory<BurgerConfig> {
  private final ConfigModule module;
  private final Provider<BurgerConfigProvider> configProvider;

  public ConfigModule_GetBurgerConfigFactory(ConfigModule module, Provider<BurgerConfigProvider> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public BurgerConfig get() {
    // The BurgerConfigProvider is resolved first, then handed to the module, which decides how the
    // config is read from it.
    BurgerConfig provided = module.getBurgerConfig(configProvider.get());
    // A null config is rejected immediately with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BurgerConfig> create(ConfigModule module, Provider<BurgerConfigProvider> configProvider) {
    return new ConfigModule_GetBurgerConfigFactory(module, configProvider);
  }
}
