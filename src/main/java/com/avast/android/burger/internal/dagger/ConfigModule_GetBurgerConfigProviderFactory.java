/*
 * Dagger Factory that obtains the BurgerConfigProvider from ConfigModule.getBurgerConfigProvider
 * with no further dependencies; ConfigModule_GetBurgerConfigFactory takes this type as its input.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.internal.config.BurgerConfigProvider;

import dagger.internal.Factory;

public final class ConfigModule_GetBurgerConfigProviderFactory implements Factory<BurgerConfigProvider> {
  private final ConfigModule module;

  public ConfigModule_GetBurgerConfigProviderFactory(ConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BurgerConfigProvider get() {
    BurgerConfigProvider provided = module.getBurgerConfigProvider();
    // A null provider fails fast here, before any config can be read through it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BurgerConfigProvider> create(ConfigModule module) {
    return new ConfigModule_GetBurgerConfigProviderFactory(module);
  }
}
