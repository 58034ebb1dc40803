package com.avast.android.feed;

import com.avast.android.feed.internal.FeedModelDeserializer;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the injected fields of a FeedModelLoadingService built elsewhere; its constructor plays no
 * part in this.
 */
public final class FeedModelLoadingService_MembersInjector implements MembersInjector<FeedModelLoadingService> {
  private final Provider<Feed> feedProvider;
  private final Provider<com.avast.android.feed.internal.loaders.FeedCache> fileLoaderProvider;
  private final Provider<com.avast.android.feed.internal.loaders.NetworkFeedDataLoader> networkLoaderProvider;
  private final Provider<FeedModelDeserializer<String>> deserializerProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<FeedConfig> feedConfigProvider;
  private final Provider<com.avast.android.batterysaver.core.FeedHolder> feedConfigHolderProvider;
  private final Provider<FeedModelCache> feedModelCacheProvider;
  private final Provider<NativeAdCache> nativeAdCacheProvider;
  private final Provider<com.avast.android.feed.nativead.NativeAdCacheCommandHandler> nativeAdCacheDumperProvider;
  private final Provider<com.avast.android.feed.internal.device.di.ParamsComponentProvider> paramsComponentHolderProvider;
  private final Provider<com.avast.android.batterysaver.core.CustomParametersHolder> customParametersProvider;
  /**
   * The two Long providers differ only by position. Swapping them in create or the constructor
   * swaps the timeouts without any type error.
   */
  private final Provider<Long> feedModelTimeoutProvider;
  private final Provider<Long> badNetworkTimeoutProvider;

  public FeedModelLoadingService_MembersInjector(
      Provider<Feed> feedProvider, 
      Provider<com.avast.android.feed.internal.loaders.FeedCache> fileLoaderProvider, 
      Provider<com.avast.android.feed.internal.loaders.NetworkFeedDataLoader> networkLoaderProvider, 
      Provider<FeedModelDeserializer<String>> deserializerProvider, 
      Provider<EventBus> busProvider, 
      Provider<FeedConfig> feedConfigProvider, 
      Provider<com.avast.android.batterysaver.core.FeedHolder> feedConfigHolderProvider, 
      Provider<FeedModelCache> feedModelCacheProvider, 
      Provider<NativeAdCache> nativeAdCacheProvider, 
      Provider<com.avast.android.feed.nativead.NativeAdCacheCommandHandler> nativeAdCacheDumperProvider, 
      Provider<com.avast.android.feed.internal.device.di.ParamsComponentProvider> paramsComponentHolderProvider, 
      Provider<com.avast.android.batterysaver.core.CustomParametersHolder> customParametersProvider, 
      Provider<Long> feedModelTimeoutProvider, 
      Provider<Long> badNetworkTimeoutProvider) {  
    // These checks are Java asserts and only run with assertions enabled. Without them, a null
    // provider fails later in injectMembers.
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert fileLoaderProvider != null;
    this.fileLoaderProvider = fileLoaderProvider;
    assert networkLoaderProvider != null;
    this.networkLoaderProvider = networkLoaderProvider;
    assert deserializerProvider != null;
    this.deserializerProvider = deserializerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
    assert feedConfigHolderProvider != null;
    this.feedConfigHolderProvider = feedConfigHolderProvider;
    assert feedModelCacheProvider != null;
    this.feedModelCacheProvider = feedModelCacheProvider;
    assert nativeAdCacheProvider != null;
    this.nativeAdCacheProvider = nativeAdCacheProvider;
    assert nativeAdCacheDumperProvider != null;
    this.nativeAdCacheDumperProvider = nativeAdCacheDumperProvider;
    assert paramsComponentHolderProvider != null;
    this.paramsComponentHolderProvider = paramsComponentHolderProvider;
    assert customParametersProvider != null;
    this.customParametersProvider = customParametersProvider;
    assert feedModelTimeoutProvider != null;
    this.feedModelTimeoutProvider = feedModelTimeoutProvider;
    assert badNetworkTimeoutProvider != null;
    this.badNetworkTimeoutProvider = badNetworkTimeoutProvider;
  }

  /**
   * Arguments are passed on in this exact order. Providers of the same type, such as the two Long
   * ones, must not be swapped.
   */
  public static MembersInjector<FeedModelLoadingService> create(
      Provider<Feed> feedProvider, 
      Provider<com.avast.android.feed.internal.loaders.FeedCache> fileLoaderProvider, 
      Provider<com.avast.android.feed.internal.loaders.NetworkFeedDataLoader> networkLoaderProvider, 
      Provider<FeedModelDeserializer<String>> deserializerProvider, 
      Provider<EventBus> busProvider, 
      Provider<FeedConfig> feedConfigProvider, 
      Provider<com.avast.android.batterysaver.core.FeedHolder> feedConfigHolderProvider, 
      Provider<FeedModelCache> feedModelCacheProvider, 
      Provider<NativeAdCache> nativeAdCacheProvider, 
      Provider<com.avast.android.feed.nativead.NativeAdCacheCommandHandler> nativeAdCacheDumperProvider, 
      Provider<com.avast.android.feed.internal.device.di.ParamsComponentProvider> paramsComponentHolderProvider, 
      Provider<com.avast.android.batterysaver.core.CustomParametersHolder> customParametersProvider, 
      Provider<Long> feedModelTimeoutProvider, 
      Provider<Long> badNetworkTimeoutProvider) {  
    return new FeedModelLoadingService_MembersInjector(feedProvider, fileLoaderProvider, networkLoaderProvider, deserializerProvider, busProvider, feedConfigProvider, feedConfigHolderProvider, feedModelCacheProvider, nativeAdCacheProvider, nativeAdCacheDumperProvider, paramsComponentHolderProvider, customParametersProvider, feedModelTimeoutProvider, badNetworkTimeoutProvider);
  }

  @Override
  public void injectMembers(FeedModelLoadingService instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in field order, so unscoped bindings give each
    // service its own objects.
    instance.mFeed = feedProvider.get();
    instance.mFileFeedDataLoader = fileLoaderProvider.get();
    instance.mNetworkFeedDataLoader = networkLoaderProvider.get();
    instance.mDeserializer = deserializerProvider.get();
    instance.mBus = busProvider.get();
    instance.mFeedConfig = feedConfigProvider.get();
    // The FeedHolder provider fills mFeedConfigProvider, while mFeedConfig comes from the
    // FeedConfig provider above. Provider and field names don't line up one to one.
    instance.mFeedConfigProvider = feedConfigHolderProvider.get();
    instance.mFeedModelCache = feedModelCacheProvider.get();
    instance.mNativeAdCache = nativeAdCacheProvider.get();
    instance.mNativeAdCacheDumper = nativeAdCacheDumperProvider.get();
    instance.mParamsComponentHolder = paramsComponentHolderProvider.get();
    instance.mCustomParametersHolder = customParametersProvider.get();
    instance.mFeedModelTimeoutMillis = feedModelTimeoutProvider.get();
    instance.mBadNetworkTimeout = badNetworkTimeoutProvider.get();
  }
}
