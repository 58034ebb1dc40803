package com.avast.android.feed;

import android.content.Context;

import com.avast.android.feed.internal.ResourceResolver;
import com.avast.android.feed.nativead.MediatorCorrelatorDispatcher;
import com.avast.android.feed.nativead.di.NativeAdComponentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the injected fields of a FeedModel built elsewhere; its constructor plays no part in this.
 */
public final class FeedModel_MembersInjector implements MembersInjector<FeedModel> {
  private final Provider<EventBus> busProvider;
  private final Provider<Context> contextProvider;
  private final Provider<FeedModelCache> feedModelCacheProvider;
  private final Provider<NativeAdComponentHolder> nativeAdComponentHolderProvider;
  /**
   * This MediatorCorrelatorDispatcher provider fills mNativeAdLoader, so match it by type, not by
   * name.
   */
  private final Provider<MediatorCorrelatorDispatcher> nativeAdLoaderProvider;
  private final Provider<FeedConfig> feedConfigProvider;
  private final Provider<NativeAdCache> nativeAdCacheProvider;
  private final Provider<ResourceResolver> resourceResolverProvider;

  public FeedModel_MembersInjector(
      Provider<EventBus> busProvider, 
      Provider<Context> contextProvider, 
      Provider<FeedModelCache> feedModelCacheProvider, 
      Provider<NativeAdComponentHolder> nativeAdComponentHolderProvider, 
      Provider<MediatorCorrelatorDispatcher> nativeAdLoaderProvider, 
      Provider<FeedConfig> feedConfigProvider, 
      Provider<NativeAdCache> nativeAdCacheProvider, 
      Provider<ResourceResolver> resourceResolverProvider) {  
    // These checks are Java asserts and only run with assertions enabled. Without them, a null
    // provider fails later in injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert feedModelCacheProvider != null;
    this.feedModelCacheProvider = feedModelCacheProvider;
    assert nativeAdComponentHolderProvider != null;
    this.nativeAdComponentHolderProvider = nativeAdComponentHolderProvider;
    assert nativeAdLoaderProvider != null;
    this.nativeAdLoaderProvider = nativeAdLoaderProvider;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
    assert nativeAdCacheProvider != null;
    this.nativeAdCacheProvider = nativeAdCacheProvider;
    assert resourceResolverProvider != null;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  /**
   * Arguments are passed on in this exact order, which must match the constructor's parameters.
   */
  public static MembersInjector<FeedModel> create(
      Provider<EventBus> busProvider, 
      Provider<Context> contextProvider, 
      Provider<FeedModelCache> feedModelCacheProvider, 
      Provider<NativeAdComponentHolder> nativeAdComponentHolderProvider, 
      Provider<MediatorCorrelatorDispatcher> nativeAdLoaderProvider, 
      Provider<FeedConfig> feedConfigProvider, 
      Provider<NativeAdCache> nativeAdCacheProvider, 
      Provider<ResourceResolver> resourceResolverProvider) {  
    return new FeedModel_MembersInjector(busProvider, contextProvider, feedModelCacheProvider, nativeAdComponentHolderProvider, nativeAdLoaderProvider, feedConfigProvider, nativeAdCacheProvider, resourceResolverProvider);
  }

  @Override
  public void injectMembers(FeedModel instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, so unscoped bindings give every model its own
    // objects.
    instance.mBus = busProvider.get();
    instance.mContext = contextProvider.get();
    instance.mFeedModelCache = feedModelCacheProvider.get();
    instance.mNativeAdComponentHolder = nativeAdComponentHolderProvider.get();
    instance.mNativeAdLoader = nativeAdLoaderProvider.get();
    instance.mFeedConfig = feedConfigProvider.get();
    instance.mNativeAdCache = nativeAdCacheProvider.get();
    instance.mResourceResolver = resourceResolverProvider.get();
  }
}
