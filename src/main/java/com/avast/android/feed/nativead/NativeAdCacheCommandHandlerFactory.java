package com.avast.android.feed.nativead;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAdCacheCommandHandlerFactory implements Factory<NativeAdCacheCommandHandler> {
  private final Provider<com.avast.android.feed.NativeAdCache> nativeAdCacheProvider;

  private final Provider<Long> cacheTimeoutProvider;

  public NativeAdCacheCommandHandlerFactory(
      Provider<com.avast.android.feed.NativeAdCache> nativeAdCacheProvider,
      Provider<Long> cacheTimeoutProvider) {
    assert nativeAdCacheProvider != null;
    this.nativeAdCacheProvider = nativeAdCacheProvider;
    assert cacheTimeoutProvider != null;
    this.cacheTimeoutProvider = cacheTimeoutProvider;
  }

  @Override
  public NativeAdCacheCommandHandler get() {
    return new NativeAdCacheCommandHandler(nativeAdCacheProvider.get(), cacheTimeoutProvider.get());
  }

  public static Factory<NativeAdCacheCommandHandler> create(
      Provider<com.avast.android.feed.NativeAdCache> nativeAdCacheProvider,
      Provider<Long> cacheTimeoutProvider) {
    return new NativeAdCacheCommandHandlerFactory(nativeAdCacheProvider, cacheTimeoutProvider);
  }
}
