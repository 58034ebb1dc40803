/*
 * Dagger Factory that returns the dynamic ConfigProvider from ConfigModule.getDynamicConfig,
 * calling the module again on each get().
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.config.ConfigProvider;

import dagger.internal.Factory;

public final class ConfigModule_GetDynamicConfigFactory implements Factory<ConfigProvider> {
  private final ConfigModule module;

  public ConfigModule_GetDynamicConfigFactory(ConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfigProvider get() {
    ConfigProvider provided = module.getDynamicConfig();
    // A null ConfigProvider is turned into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConfigProvider> create(ConfigModule module) {
    return new ConfigModule_GetDynamicConfigFactory(module);
  }
}
