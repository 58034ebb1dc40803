package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.BurgerIdSource;
import com.avast.android.batterysaver.core.EnvelopeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get fetches a client and an id source from their providers and builds a new API instance.
 * Nothing is cached here.
 */
public final class RetrofitServiceFactory implements Factory<EnvelopeApi> {
  private final BackendModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<BurgerIdSource> backendProvider;

  public RetrofitServiceFactory(
      BackendModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<BurgerIdSource> backendProvider) {
    // These asserts only run with assertions enabled.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert backendProvider != null;
    this.backendProvider = backendProvider;
  }

  @Override
  public EnvelopeApi get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofitService(clientProvider.get(), backendProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnvelopeApi> create(
      BackendModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<BurgerIdSource> backendProvider) {
    return new RetrofitServiceFactory(module, clientProvider, backendProvider);
  }
}
