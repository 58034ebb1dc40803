/*
 * Dagger Factory that turns the current BurgerConfig into a BackendProvider through
 * BackendModule.getBackend, re-reading the config on each get(). The BackendProvider type it
 * yields is the one the FFL client and server interface factories take as input.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.server.BackendProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendModule_GetBackendFactory implements Factory<BackendProvider> {
  private final BackendModule module;
  private final Provider<BurgerConfig> configProvider;

  public BackendModule_GetBackendFactory(BackendModule module, Provider<BurgerConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public BackendProvider get() {
    BackendProvider provided = module.getBackend(configProvider.get());
    // A null BackendProvider stops here with NullPointerException, before any client is built on
    // it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BackendProvider> create(BackendModule module, Provider<BurgerConfig> configProvider) {
    return new BackendModule_GetBackendFactory(module, configProvider);
  }
}
