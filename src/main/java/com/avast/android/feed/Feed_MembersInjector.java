package com.avast.android.feed;

import android.content.Context;

import com.avast.android.batterysaver.core.CustomParametersHolder;
import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.conditions.ConsumedCardsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the injected fields of a Feed built elsewhere; its constructor plays no part in this.
 */
public final class Feed_MembersInjector implements MembersInjector<Feed> {
  /**
   * The FeedController provider fills mListenerObserver, so match it by type, not by name.
   */
  private final Provider<FeedController> listenerObserverProvider;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<ConsumedCardsManager> consumedCardsManagerProvider;
  private final Provider<FeedModelCache> feedModelCacheProvider;
  private final Provider<NativeAdCache> nativeAdCacheProvider;
  private final Provider<ActivityInterceptor> interceptorProvider;
  /**
   * Fills mFeedConfigProvider, which holds the FeedHolder.
   */
  private final Provider<FeedHolder> feedHolderProvider;
  private final Provider<CustomParametersHolder> customParametersProvider;

  public Feed_MembersInjector(
      Provider<FeedController> listenerObserverProvider, 
      Provider<Context> contextProvider, 
      Provider<EventBus> busProvider, 
      Provider<ConsumedCardsManager> consumedCardsManagerProvider, 
      Provider<FeedModelCache> feedModelCacheProvider, 
      Provider<NativeAdCache> nativeAdCacheProvider, 
      Provider<ActivityInterceptor> interceptorProvider, 
      Provider<FeedHolder> feedHolderProvider, 
      Provider<CustomParametersHolder> customParametersProvider) {  
    // These checks are Java asserts and only run with assertions enabled. Without them, a null
    // provider fails later in injectMembers.
    assert listenerObserverProvider != null;
    this.listenerObserverProvider = listenerObserverProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert consumedCardsManagerProvider != null;
    this.consumedCardsManagerProvider = consumedCardsManagerProvider;
    assert feedModelCacheProvider != null;
    this.feedModelCacheProvider = feedModelCacheProvider;
    assert nativeAdCacheProvider != null;
    this.nativeAdCacheProvider = nativeAdCacheProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert feedHolderProvider != null;
    this.feedHolderProvider = feedHolderProvider;
    assert customParametersProvider != null;
    this.customParametersProvider = customParametersProvider;
  }

  /**
   * Arguments are passed on in this exact order, which must match the constructor's parameters.
   */
  public static MembersInjector<Feed> create(
      Provider<FeedController> listenerObserverProvider, 
      Provider<Context> contextProvider, 
      Provider<EventBus> busProvider, 
      Provider<ConsumedCardsManager> consumedCardsManagerProvider, 
      Provider<FeedModelCache> feedModelCacheProvider, 
      Provider<NativeAdCache> nativeAdCacheProvider, 
      Provider<ActivityInterceptor> interceptorProvider, 
      Provider<FeedHolder> feedHolderProvider, 
      Provider<CustomParametersHolder> customParametersProvider) {  
    return new Feed_MembersInjector(listenerObserverProvider, contextProvider, busProvider, consumedCardsManagerProvider, feedModelCacheProvider, nativeAdCacheProvider, interceptorProvider, feedHolderProvider, customParametersProvider);
  }

  @Override
  public void injectMembers(Feed instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in field order, so unscoped bindings give each
    // feed its own objects.
    instance.mListenerObserver = listenerObserverProvider.get();
    instance.mContext = contextProvider.get();
    instance.mBus = busProvider.get();
    instance.mConsumedCardsManager = consumedCardsManagerProvider.get();
    instance.mFeedModelCache = feedModelCacheProvider.get();
    instance.mNativeAdCache = nativeAdCacheProvider.get();
    // The ActivityInterceptor provider fills mApplicationActivityInterceptor.
    instance.mApplicationActivityInterceptor = interceptorProvider.get();
    instance.mFeedConfigProvider = feedHolderProvider.get();
    instance.mCustomParametersHolder = customParametersProvider.get();
  }
}
