package com.avast.android.feed.cards;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.FeedModelCache;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.interstitial.AbstractInterstitialAd_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the interstitial's dependencies in a fixed order: the superclass fields first, then this
 * class's own mNativeAdCache.
 */
public final class XPromoInterstitialAd_MembersInjector implements MembersInjector<XPromoInterstitialAd> {
  private final Provider<EventBus> busProvider;

  private final Provider<FeedHolder> feedConfigProvider;

  private final Provider<FeedModelCache> feedModelCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NativeAdCache> nativeAdCacheProvider;

  public XPromoInterstitialAd_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<FeedHolder> feedConfigProvider,
      Provider<FeedModelCache> feedModelCacheProvider,
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null provider is
    // stored and fails later, when it is used.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
    assert feedModelCacheProvider != null;
    this.feedModelCacheProvider = feedModelCacheProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nativeAdCacheProvider != null;
    this.nativeAdCacheProvider = nativeAdCacheProvider;
  }

  public static MembersInjector<XPromoInterstitialAd> create(
      Provider<EventBus> busProvider,
      Provider<FeedHolder> feedConfigProvider,
      Provider<FeedModelCache> feedModelCacheProvider,
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider) {
    return new XPromoInterstitialAd_MembersInjector(
        busProvider,
        feedConfigProvider,
        feedModelCacheProvider,
        contextProvider,
        nativeAdCacheProvider);
  }

  @Override
  public void injectMembers(XPromoInterstitialAd instance) {
    // Thrown before any field is touched, so a failed call leaves the instance unchanged.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractInterstitialAd_MembersInjector.injectMBus(instance, busProvider);
    AbstractInterstitialAd_MembersInjector.injectMFeedConfigProvider(instance, feedConfigProvider);
    AbstractInterstitialAd_MembersInjector.injectMFeedModelCache(instance, feedModelCacheProvider);
    AbstractInterstitialAd_MembersInjector.injectMContext(instance, contextProvider);
    AbstractInterstitialAd_MembersInjector.injectMNativeAdCache(instance, nativeAdCacheProvider);
    // Set after the superclass calls, from a separate get() on the same provider.
    instance.mNativeAdCache = nativeAdCacheProvider.get();
  }

  /**
   * Sets only this class's mNativeAdCache field, for callers that inject it on its own.
   */
  public static void injectMNativeAdCache(
      XPromoInterstitialAd instance, Provider<NativeAdCache> nativeAdCacheProvider) {
    instance.mNativeAdCache = nativeAdCacheProvider.get();
  }
}
