package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.config.ConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Reads the holder on every get, so it returns the config last set. A null config makes get throw
 * NullPointerException.
 */
public final class AppConfigFactory implements Factory<BurgerConfig> {
  private final ConfigModule module;
  private final Provider<ConfigHolder> providerProvider;

  public AppConfigFactory(ConfigModule module, Provider<ConfigHolder> providerProvider) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public BurgerConfig get() {
    return Preconditions.checkNotNull(
        module.provideBurger(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BurgerConfig> create(ConfigModule module, Provider<ConfigHolder> providerProvider) {
    return new AppConfigFactory(module, providerProvider);
  }
}
