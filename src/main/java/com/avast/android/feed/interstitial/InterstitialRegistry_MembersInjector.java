/*
 * Assigns the four injected fields of InterstitialRegistry from dagger Providers. injectMembers
 * sets all four by calling get on each provider, while the static inject methods each set a single
 * field from one provider. The fields are written directly, so they must stay non-private and in
 * the same package as this class.
 */
package com.avast.android.feed.interstitial;

import android.content.Context;

import com.avast.android.batterysaver.common.FeedConfigProvider;
import com.avast.android.feed.FeedModelCache;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InterstitialRegistry_MembersInjector implements MembersInjector<InterstitialRegistry> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<FeedConfigProvider> feedConfigProvider;

  private final Provider<FeedModelCache> feedModelCacheProvider;

  /**
   * Each provider is checked for null only when assertions are enabled; otherwise a null provider
   * fails later, at injection time.
   */
  public InterstitialRegistry_MembersInjector(Provider<Context> contextProvider, Provider<EventBus> busProvider, Provider<FeedConfigProvider> feedConfigProvider, Provider<FeedModelCache> feedModelCacheProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;  
    assert feedModelCacheProvider != null;
    this.feedModelCacheProvider = feedModelCacheProvider;
  }

  /**
   * Static factory that just forwards to the constructor.
   */
  public static MembersInjector<InterstitialRegistry> create(Provider<Context> contextProvider, Provider<EventBus> busProvider, Provider<FeedConfigProvider> feedConfigProvider, Provider<FeedModelCache> feedModelCacheProvider) {  
    return new InterstitialRegistry_MembersInjector(contextProvider, busProvider, feedConfigProvider, feedModelCacheProvider);
  }

  @Override
  public void injectMembers(InterstitialRegistry instance) {  
    // A null target fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = contextProvider.get();  
    instance.mBus = busProvider.get();  
    instance.mFeedConfigProvider = feedConfigProvider.get();  
    instance.mFeedModelCache = feedModelCacheProvider.get();
  }

  public static void injectMContext(InterstitialRegistry instance, Provider<Context> contextProvider) {
    instance.mContext = contextProvider.get();
  }

  public static void injectMBus(InterstitialRegistry instance, Provider<EventBus> busProvider) {
    instance.mBus = busProvider.get();
  }

  public static void injectMFeedConfigProvider(InterstitialRegistry instance, Provider<FeedConfigProvider> feedConfigProvider) {
    instance.mFeedConfigProvider = feedConfigProvider.get();
  }

  public static void injectMFeedModelCache(InterstitialRegistry instance, Provider<FeedModelCache> feedModelCacheProvider) {
    instance.mFeedModelCache = feedModelCacheProvider.get();
  }
}
