package com.avast.android.notification.internal.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigSourceFactory implements Factory {
  private final ConfigProviderModule module;

  public ConfigSourceFactory(ConfigProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Not cached: each call asks the module again, which always returns the same holder instance.
   */
  public ConfigSource provide() {
    return Preconditions.checkNotNull(
        module.provideConfigSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigSource> create(ConfigProviderModule module) {
    return new ConfigSourceFactory(module);
  }
}
