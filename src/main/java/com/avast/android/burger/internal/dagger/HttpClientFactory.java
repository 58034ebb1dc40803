package com.avast.android.burger.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.avast.android.burger.BurgerConfig;

/**
 * Each get returns the client held by the current config. A config without a client makes get
 * throw NullPointerException.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final BackendModule module;
  private final Provider<BurgerConfig> providerProvider;

  public HttpClientFactory(BackendModule module, Provider<BurgerConfig> providerProvider) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(BackendModule module, Provider<BurgerConfig> providerProvider) {
    return new HttpClientFactory(module, providerProvider);
  }
}
