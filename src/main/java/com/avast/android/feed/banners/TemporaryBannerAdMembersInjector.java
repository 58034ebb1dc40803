package com.avast.android.feed.banners;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.FeedModelCache;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TemporaryBannerAdMembersInjector implements MembersInjector<TemporaryBannerAd> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FeedHolder> feedConfigProviderProvider;
  private final Provider<FeedModelCache> feedModelCacheProvider;
  private final Provider<Context> contextProvider;

  public TemporaryBannerAdMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<FeedHolder> feedConfigProviderProvider,
      Provider<FeedModelCache> feedModelCacheProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert feedConfigProviderProvider != null;
    this.feedConfigProviderProvider = feedConfigProviderProvider;
    assert feedModelCacheProvider != null;
    this.feedModelCacheProvider = feedModelCacheProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(TemporaryBannerAd instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() on every injection, so sharing depends on each provider.
    instance.mBus = eventBusProvider.get();
    instance.mFeedConfigProvider = feedConfigProviderProvider.get();
    instance.mFeedModelCache = feedModelCacheProvider.get();
    instance.mContext = contextProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TemporaryBannerAd> create(
      Provider<EventBus> eventBusProvider,
      Provider<FeedHolder> feedConfigProviderProvider,
      Provider<FeedModelCache> feedModelCacheProvider,
      Provider<Context> contextProvider) {
    return new TemporaryBannerAdMembersInjector(
        eventBusProvider, feedConfigProviderProvider, feedModelCacheProvider, contextProvider);
  }
}
