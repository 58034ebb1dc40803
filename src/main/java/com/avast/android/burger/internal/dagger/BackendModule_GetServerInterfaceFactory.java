/*
 * Dagger Factory at the end of the backend chain: it takes a retrofit Client and a
 * BackendProvider, the types produced by the other BackendModule factories, and asks
 * BackendModule.getServerInterface for the ServerInterface. Both inputs are resolved on every
 * get() call.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.internal.server.BackendProvider;
import com.avast.android.burger.internal.server.ServerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.client.Client;

public final class BackendModule_GetServerInterfaceFactory implements Factory<ServerInterface> {
  private final BackendModule module;
  private final Provider<Client> client;
  private final Provider<BackendProvider> backendProvider;

  public BackendModule_GetServerInterfaceFactory(BackendModule module, Provider<Client> client, Provider<BackendProvider> backendProvider) {
    assert module != null;
    this.module = module;
    assert client != null;
    this.client = client;
    assert backendProvider != null;
    this.backendProvider = backendProvider;
  }

  @Override
  public ServerInterface get() {
    // Client is resolved before BackendProvider; if either provider throws, getServerInterface is
    // never reached.
    ServerInterface provided = module.getServerInterface(client.get(), backendProvider.get());
    // A null ServerInterface fails fast rather than being handed to callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ServerInterface> create(BackendModule module, Provider<Client> client, Provider<BackendProvider> backendProvider) {
    return new BackendModule_GetServerInterfaceFactory(module, client, backendProvider);
  }
}
