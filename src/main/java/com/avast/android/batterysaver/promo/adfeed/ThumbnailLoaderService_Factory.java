package com.avast.android.batterysaver.promo.adfeed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailLoaderService_Factory implements Factory {
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return create();
  }

  /**
   * The assert runs only when assertions are enabled; otherwise a null provider fails later in
   * create.
   */
  public ThumbnailLoaderService_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the Context at call time and builds a new service on each call.
   */
  public ThumbnailLoaderService create() {
    return new ThumbnailLoaderService(contextProvider.get());
  }

  public static Factory<ThumbnailLoaderService> newFactory(
      Provider<Context> contextProvider) {
    return new ThumbnailLoaderService_Factory(contextProvider);
  }
}
