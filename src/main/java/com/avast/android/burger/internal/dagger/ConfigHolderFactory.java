package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.internal.config.ConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get asks the module for a new holder wrapping the initial config.
 */
public final class ConfigHolderFactory implements Factory<ConfigHolder> {
  private final ConfigModule module;

  public ConfigHolderFactory(ConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfigHolder get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideConfigHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigHolder> create(ConfigModule module) {
    return new ConfigHolderFactory(module);
  }
}
