package com.avast.android.feed.interstitial.ui;

import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.NativeAdCache;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AvastInterstitialActivity_MembersInjector implements MembersInjector<AvastInterstitialActivity> {
  private final Provider<EventBus> mBusProvider;
  private final Provider<NativeAdCache> mNativeAdCacheProvider;
  private final Provider<FeedConfig> mFeedConfigProvider;

  public AvastInterstitialActivity_MembersInjector(Provider<EventBus> mBusProvider, Provider<NativeAdCache> mNativeAdCacheProvider, Provider<FeedConfig> mFeedConfigProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mNativeAdCacheProvider != null;
    this.mNativeAdCacheProvider = mNativeAdCacheProvider;
    assert mFeedConfigProvider != null;
    this.mFeedConfigProvider = mFeedConfigProvider;
  }

  public static MembersInjector<AvastInterstitialActivity> create(Provider<EventBus> mBusProvider, Provider<NativeAdCache> mNativeAdCacheProvider, Provider<FeedConfig> mFeedConfigProvider) {  
      return new AvastInterstitialActivity_MembersInjector(mBusProvider, mNativeAdCacheProvider, mFeedConfigProvider);
  }

  @Override
  public void injectMembers(AvastInterstitialActivity instance) {  
    // A null instance throws right away instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the provider's scope decides whether instances are
    // shared.
    instance.mBus = mBusProvider.get();  
    instance.mNativeAdCache = mNativeAdCacheProvider.get();  
    instance.mFeedConfig = mFeedConfigProvider.get();  
  }

  /**
   * Sets a single field, and does no null check on the instance.
   */
  public static void injectMBus(AvastInterstitialActivity instance, Provider<EventBus> mBusProvider) {  
    instance.mBus = mBusProvider.get();
  }
  
  public static void injectMNativeAdCache(AvastInterstitialActivity instance, Provider<NativeAdCache> mNativeAdCacheProvider) {  
    instance.mNativeAdCache = mNativeAdCacheProvider.get();
  }
  
  public static void injectMFeedConfig(AvastInterstitialActivity instance, Provider<FeedConfig> mFeedConfigProvider) {  
    instance.mFeedConfig = mFeedConfigProvider.get();
  }
}
