package com.avast.android.feed.nativead;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAdCacheCommandHandlerFactory implements Factory<NativeAdCacheCommandHandler> {
  private final Provider<com.avast.android.feed.NativeAdCache> feedManagerProvider;

  private final Provider<Long> cacheTimeoutProvider;

  public NativeAdCacheCommandHandlerFactory(
      Provider<com.avast.android.feed.NativeAdCache> feedManagerProvider,
      Provider<Long> cacheTimeoutProvider) {
    assert feedManagerProvider != null;
    this.feedManagerProvider = feedManagerProvider;
    assert cacheTimeoutProvider != null;
    this.cacheTimeoutProvider = cacheTimeoutProvider;
  }

  @Override
  public NativeAdCacheCommandHandler get() {
    return new NativeAdCacheCommandHandler(feedManagerProvider.get(), cacheTimeoutProvider.get());
  }

  public static Factory<NativeAdCacheCommandHandler> create(
      Provider<com.avast.android.feed.NativeAdCache> feedManagerProvider,
      Provider<Long> cacheTimeoutProvider) {
    return new NativeAdCacheCommandHandlerFactory(feedManagerProvider, cacheTimeoutProvider);
  }
}
