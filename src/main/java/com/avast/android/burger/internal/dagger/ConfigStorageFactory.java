package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.BundleSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the bundle source given to ConfigModule.
 */
public final class ConfigStorageFactory implements Factory<BundleSource> {
  private final ConfigModule module;

  public ConfigStorageFactory(ConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BundleSource get() {
    // A null source passed to ConfigModule surfaces here as NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BundleSource> create(ConfigModule module) {
    return new ConfigStorageFactory(module);
  }
}
