package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.internal.loaders.ResourceLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the four injected fields of an AdMobAdDownloader after it has been constructed.
 */
public final class AdMobAdDownloader_MembersInjector implements MembersInjector<AdMobAdDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<NativeAdCache> nativeAdCacheProvider;

  private final Provider<ResourceLoader> reflectingResourceResolverProvider;

  private final Provider<EventBus> busProvider;

  public AdMobAdDownloader_MembersInjector(
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider,
      Provider<ResourceLoader> reflectingResourceResolverProvider,
      Provider<EventBus> busProvider) {  
    // These asserts run only when assertions are enabled, so a null provider otherwise fails
    // later, when injectMembers calls get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nativeAdCacheProvider != null;
    this.nativeAdCacheProvider = nativeAdCacheProvider;
    assert reflectingResourceResolverProvider != null;
    this.reflectingResourceResolverProvider = reflectingResourceResolverProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AdMobAdDownloader> create(
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider,
      Provider<ResourceLoader> reflectingResourceResolverProvider,
      Provider<EventBus> busProvider) {  
      return new AdMobAdDownloader_MembersInjector(
          contextProvider, nativeAdCacheProvider, reflectingResourceResolverProvider, busProvider);
  }

  @Override
  public void injectMembers(AdMobAdDownloader instance) {  
    // A null instance fails with a NullPointerException carrying this message rather than at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every call, so each instance receives whatever its provider
    // hands out at that moment.
    instance.mContext = contextProvider.get();
    instance.mNativeAdCache = nativeAdCacheProvider.get();
    instance.mReflectingResourceResolver = reflectingResourceResolverProvider.get();
    instance.mBus = busProvider.get();
  }
}
