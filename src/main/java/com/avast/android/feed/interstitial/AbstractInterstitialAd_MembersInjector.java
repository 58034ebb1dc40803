package com.avast.android.feed.interstitial;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.FeedModelCache;
import com.avast.android.feed.NativeAdCache;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AbstractInterstitialAd_MembersInjector implements MembersInjector<AbstractInterstitialAd> {
  private final Provider<EventBus> busProvider;

  private final Provider<FeedHolder> feedConfigProviderProvider;

  private final Provider<FeedModelCache> feedModelCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NativeAdCache> nativeAdCacheProvider;

  public AbstractInterstitialAd_MembersInjector(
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

  public static MembersInjector<AbstractInterstitialAd> create(
      Provider<EventBus> busProvider,
      Provider<FeedHolder> feedConfigProviderProvider,
      Provider<FeedModelCache> feedModelCacheProvider,
      Provider<Context> contextProvider,
      Provider<NativeAdCache> nativeAdCacheProvider) {
    return new AbstractInterstitialAd_MembersInjector(
        busProvider,
        feedConfigProviderProvider,
        feedModelCacheProvider,
        contextProvider,
        nativeAdCacheProvider);
  }

  /**
   * A null instance fails before any provider is read. Fields are set in declaration order, so a
   * provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(AbstractInterstitialAd instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = busProvider.get();
    instance.mFeedConfigProvider = feedConfigProviderProvider.get();
    instance.mFeedModelCache = feedModelCacheProvider.get();
    instance.mContext = contextProvider.get();
    instance.mNativeAdCache = nativeAdCacheProvider.get();
  }

  /**
   * Single-field setters read their provider once. They have no explicit null check, so a null
   * instance fails on the field write.
   */
  public static void injectMBus(AbstractInterstitialAd instance, Provider<EventBus> busProvider) {
    instance.mBus = busProvider.get();
  }

  public static void injectMFeedConfigProvider(
      AbstractInterstitialAd instance, Provider<FeedHolder> feedConfigProviderProvider) {
    instance.mFeedConfigProvider = feedConfigProviderProvider.get();
  }

  public static void injectMFeedModelCache(
      AbstractInterstitialAd instance, Provider<FeedModelCache> feedModelCacheProvider) {
    instance.mFeedModelCache = feedModelCacheProvider.get();
  }

  public static void injectMContext(
      AbstractInterstitialAd instance, Provider<Context> contextProvider) {
    instance.mContext = contextProvider.get();
  }

  public static void injectMNativeAdCache(
      AbstractInterstitialAd instance, Provider<NativeAdCache> nativeAdCacheProvider) {
    instance.mNativeAdCache = nativeAdCacheProvider.get();
  }
}
