package com.avast.android.notification.internal.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigHolderFactory implements Factory {
  private final ConfigProviderModule module;

  public ConfigHolderFactory(ConfigProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Throws NullPointerException if the module got a null holder, since the module constructor
   * accepts null.
   */
  public ConfigHolder provide() {
    return Preconditions.checkNotNull(
        module.provideConfigHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigHolder> create(ConfigProviderModule module) {
    return new ConfigHolderFactory(module);
  }
}
