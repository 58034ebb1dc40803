/*
 * Dagger Factory for the retrofit Client: it resolves a KeyStorage and a BackendProvider and lets
 * BackendModule.getFFLClient combine them. A Client is what
 * BackendModule_GetServerInterfaceFactory consumes, so this step sits between building the backend
 * and building the server interface.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.internal.server.BackendProvider;
import com.avast.android.ffl.v1.KeyStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.client.Client;

public final class BackendModule_GetFFLClientFactory implements Factory<Client> {
  private final BackendModule module;
  private final Provider<KeyStorage> keyStorage;
  private final Provider<BackendProvider> backendProvider;

  public BackendModule_GetFFLClientFactory(BackendModule module, Provider<KeyStorage> keyStorage, Provider<BackendProvider> backendProvider) {
    assert module != null;
    this.module = module;
    assert keyStorage != null;
    this.keyStorage = keyStorage;
    assert backendProvider != null;
    this.backendProvider = backendProvider;
  }

  @Override
  public Client get() {
    // Both dependencies are resolved afresh on every get(); whether they are shared instances is
    // decided by their Providers, not here.
    Client provided = module.getFFLClient(keyStorage.get(), backendProvider.get());
    // A null Client is rejected immediately with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Client> create(BackendModule module, Provider<KeyStorage> keyStorage, Provider<BackendProvider> backendProvider) {
    return new BackendModule_GetFFLClientFactory(module, keyStorage, backendProvider);
  }
}
