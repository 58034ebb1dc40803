package com.avast.android.feed.interstitial;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.FeedModelCache;
import com.avast.android.feed.NativeAdCache;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the base class's five fields, then this class's own mFeedConfigProvider and mNativeAdCache,
 * which hide the base fields of the same names.
 */
public final class AvastInterstitialAd_MembersInjector implements MembersInjector<AvastInterstitialAd> {
  private final Provider<EventBus> busProvider;

  private final Provider<FeedHolder> feedConfigProviderProvider;

  private final Provider<FeedModelCache> feedModelCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NativeAdCache> nativeAdCacheProvider;

  public AvastInterstitialAd_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<FeedHolder> feedConfigProviderProvider,
      Provider<FeedModelCache> feedModelCacheProvider,
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert feedConfigProviderProvider != null;
    this.feedConfigProviderProvider = feedConfigProviderProvider;
    assert feedModelCacheProvider != null;
    this.feedModelCacheProvider = feedModelCacheProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nativeAdCacheProvider != null;
    this.nativeAdCacheProvider = nativeAdCacheProvider;
  }

  public static MembersInjector<AvastInterstitialAd> create(
      Provider<EventBus> busProvider,
      Provider<FeedHolder> feedConfigProviderProvider,
      Provider<FeedModelCache> feedModelCacheProvider,
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider) {
    return new AvastInterstitialAd_MembersInjector(
        busProvider,
        feedConfigProviderProvider,
        feedModelCacheProvider,
        contextProvider,
        nativeAdCacheProvider);
  }

  @Override
  public void injectMembers(AvastInterstitialAd instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = busProvider.get();
    ((AbstractInterstitialAd) instance).mFeedConfigProvider = feedConfigProviderProvider.get();
    instance.mFeedModelCache = feedModelCacheProvider.get();
    instance.mContext = contextProvider.get();
    ((AbstractInterstitialAd) instance).mNativeAdCache = nativeAdCacheProvider.get();
    // These write the AvastInterstitialAd copies. Each get() is a separate call, so both copies
    // hold one instance only if the provider returns the same one.
    instance.mFeedConfigProvider = feedConfigProviderProvider.get();
    instance.mNativeAdCache = nativeAdCacheProvider.get();
  }

  /**
   * Setters exist only for the two hiding fields. The base fields have their setters in
   * AbstractInterstitialAd_MembersInjector.
   */
  public static void injectMFeedConfigProvider(
      AvastInterstitialAd instance, Provider<FeedHolder> feedConfigProviderProvider) {
    instance.mFeedConfigProvider = feedConfigProviderProvider.get();
  }

  public static void injectMNativeAdCache(
      AvastInterstitialAd instance, Provider<NativeAdCache> nativeAdCacheProvider) {
    instance.mNativeAdCache = nativeAdCacheProvider.get();
  }
}
