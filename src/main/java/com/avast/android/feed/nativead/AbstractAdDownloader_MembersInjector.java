package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.internal.loaders.ResourceLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the four injected fields of an AbstractAdDownloader after it has been constructed.
 */
public final class AbstractAdDownloader_MembersInjector implements MembersInjector<AbstractAdDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<NativeAdCache> nativeAdCacheProvider;

  private final Provider<ResourceLoader> reflectingResourceResolverProvider;

  private final Provider<EventBus> busProvider;

  public AbstractAdDownloader_MembersInjector(
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider,
      Provider<ResourceLoader> reflectingResourceResolverProvider,
      Provider<EventBus> busProvider) {  
    // These asserts run only when assertions are enabled, so a null provider otherwise shows up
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

  public static MembersInjector<AbstractAdDownloader> create(
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider,
      Provider<ResourceLoader> reflectingResourceResolverProvider,
      Provider<EventBus> busProvider) {  
      return new AbstractAdDownloader_MembersInjector(
          contextProvider, nativeAdCacheProvider, reflectingResourceResolverProvider, busProvider);
  }

  @Override
  public void injectMembers(AbstractAdDownloader instance) {  
    // A null instance fails with a NullPointerException carrying this message rather than at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every call, so each injected instance receives whatever its
    // provider hands out at that moment.
    instance.mContext = contextProvider.get();
    instance.mNativeAdCache = nativeAdCacheProvider.get();
    instance.mReflectingResourceResolver = reflectingResourceResolverProvider.get();
    instance.mBus = busProvider.get();
  }
}
