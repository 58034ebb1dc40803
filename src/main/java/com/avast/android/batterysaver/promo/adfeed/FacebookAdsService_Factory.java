package com.avast.android.batterysaver.promo.adfeed;

import android.content.Context;

import com.avast.android.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAdsService_Factory implements Factory<FacebookAdsService> {
  private final Provider<Context> contextProvider;
  private final Provider<ShepherdService> shepherdServiceProvider;
  private final Provider<ThumbnailLoaderService> thumbnailLoaderServiceProvider;
  private final Provider<Tracker> trackerProvider;

  @Override
  public FacebookAdsService get() {
    return newInstance();
  }

  public FacebookAdsService_Factory(
      Provider<Context> contextProvider,
      Provider<ShepherdService> shepherdServiceProvider,
      Provider<ThumbnailLoaderService> thumbnailLoaderServiceProvider,
      Provider<Tracker> trackerProvider) {
    // These are assertions only; with them disabled, a null provider fails inside newInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert shepherdServiceProvider != null;
    this.shepherdServiceProvider = shepherdServiceProvider;
    assert thumbnailLoaderServiceProvider != null;
    this.thumbnailLoaderServiceProvider = thumbnailLoaderServiceProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * The constructor runs init(), so the Shepherd read and ads manager creation happen during this
   * call.
   */
  public FacebookAdsService newInstance() {
    return new FacebookAdsService(contextProvider.get(), shepherdServiceProvider.get(), thumbnailLoaderServiceProvider.get(), trackerProvider.get());
  }

  public static Factory<FacebookAdsService> create(
      Provider<Context> contextProvider,
      Provider<ShepherdService> shepherdServiceProvider,
      Provider<ThumbnailLoaderService> thumbnailLoaderServiceProvider,
      Provider<Tracker> trackerProvider) {
    return new FacebookAdsService_Factory(contextProvider, shepherdServiceProvider, thumbnailLoaderServiceProvider, trackerProvider);
  }
}
