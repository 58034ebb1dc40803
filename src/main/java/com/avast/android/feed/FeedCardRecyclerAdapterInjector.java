package com.avast.android.feed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Assigns FeedCardRecyclerAdapter's injected fields directly, so those fields must stay accessible
 * from this package.
 */
public final class FeedCardRecyclerAdapterInjector implements MembersInjector<FeedCardRecyclerAdapter> {
  private final Provider<EventBus> busProvider;
  private final Provider<FeedConfig> feedConfigProvider;
  private final Provider<FeedModelCache> feedModelCacheProvider;
  private final Provider<NativeAdCache> nativeAdCacheProvider;
  private final Provider<Context> contextProvider;

  public FeedCardRecyclerAdapterInjector(Provider<EventBus> busProvider,
                                         Provider<FeedConfig> feedConfigProvider, Provider<FeedModelCache> feedModelCacheProvider, Provider<NativeAdCache> nativeAdCacheProvider, Provider<Context> contextProvider) {
    // Asserts run only with assertions enabled. Otherwise a null provider fails later, at get()
    // during injection.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
    assert feedModelCacheProvider != null;
    this.feedModelCacheProvider = feedModelCacheProvider;
    assert nativeAdCacheProvider != null;
    this.nativeAdCacheProvider = nativeAdCacheProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FeedCardRecyclerAdapter> create(Provider<EventBus> busProvider, Provider<FeedConfig> feedConfigProvider, Provider<FeedModelCache> feedModelCacheProvider, Provider<NativeAdCache> nativeAdCacheProvider, Provider<Context> contextProvider) {
    return new FeedCardRecyclerAdapterInjector(busProvider, feedConfigProvider, feedModelCacheProvider, nativeAdCacheProvider, contextProvider);
  }

  @Override
  public void injectMembers(FeedCardRecyclerAdapter instance) {
    injectFields(instance);
  }

  public void injectFields(FeedCardRecyclerAdapter instance) {
    // A null instance fails at once with NullPointerException instead of partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again; whether instances are shared depends on how each
    // binding is scoped.
    instance.mBus = busProvider.get();
    instance.mFeedConfig = feedConfigProvider.get();
    instance.mFeedModelCache = feedModelCacheProvider.get();
    instance.mNativeAdCache = nativeAdCacheProvider.get();
    instance.mContext = contextProvider.get();
  }
}
