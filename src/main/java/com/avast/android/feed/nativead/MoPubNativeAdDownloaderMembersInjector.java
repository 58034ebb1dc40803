package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.internal.loaders.ResourceLoader;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Sets the downloader's context, cache, resource loader and bus fields. Each call asks every
 * provider again, so whether these objects are shared depends on the providers' scopes.
 */
public final class MoPubNativeAdDownloaderMembersInjector implements MembersInjector<MoPubNativeAdDownloader> {
  private final Provider<Context> contextProvider;
  private final Provider<NativeAdCache> nativeAdCacheProvider;
  private final Provider<ResourceLoader> resourceLoaderProvider;
  private final Provider<EventBus> busProvider;

  public MoPubNativeAdDownloaderMembersInjector(
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider,
      Provider<ResourceLoader> resourceLoaderProvider,
      Provider<EventBus> busProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nativeAdCacheProvider != null;
    this.nativeAdCacheProvider = nativeAdCacheProvider;
    assert resourceLoaderProvider != null;
    this.resourceLoaderProvider = resourceLoaderProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(MoPubNativeAdDownloader instance) {
    // A null instance throws here instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = contextProvider.get();
    instance.mNativeAdCache = nativeAdCacheProvider.get();
    instance.mReflectingResourceResolver = resourceLoaderProvider.get();
    instance.mBus = busProvider.get();
  }

  public static MembersInjector<MoPubNativeAdDownloader> create(
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider,
      Provider<ResourceLoader> resourceLoaderProvider,
      Provider<EventBus> busProvider) {
    return new MoPubNativeAdDownloaderMembersInjector(
        contextProvider, nativeAdCacheProvider, resourceLoaderProvider, busProvider);
  }
}
