package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.BurgerIdSource;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get builds a new id source from the current config. This factory itself caches nothing.
 */
public final class BackendServiceFactory implements Factory<BurgerIdSource> {
  private final BackendModule module;
  private final Provider<BurgerConfig> providerProvider;

  public BackendServiceFactory(BackendModule module, Provider<BurgerConfig> providerProvider) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public BurgerIdSource get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBackend(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BurgerIdSource> create(BackendModule module, Provider<BurgerConfig> providerProvider) {
    return new BackendServiceFactory(module, providerProvider);
  }
}
