package com.avast.android.feed;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.nativead.MediatorCorrelatorDispatcher;
import com.google.android.gms.ads.Correlator;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new NativeAdCache on every get(); this factory keeps no instance.
 */
public final class NativeAdCacheFactory implements Factory<NativeAdCache> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Long> timeoutProvider;

  private final Provider<FeedHolder> settingsProvider;

  private final Provider<FeedModelCache> feedModelProvider;

  private final Provider<MediatorCorrelatorDispatcher> adLoaderProvider;

  private final Provider<Correlator> correlatorProvider;

  public NativeAdCacheFactory(
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<Long> timeoutProvider,
      Provider<FeedHolder> settingsProvider,
      Provider<FeedModelCache> feedModelProvider,
      Provider<MediatorCorrelatorDispatcher> adLoaderProvider,
      Provider<Correlator> correlatorProvider) {
    // These asserts run only when assertions are enabled, so null providers may otherwise pass.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert timeoutProvider != null;
    this.timeoutProvider = timeoutProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert feedModelProvider != null;
    this.feedModelProvider = feedModelProvider;
    assert adLoaderProvider != null;
    this.adLoaderProvider = adLoaderProvider;
    assert correlatorProvider != null;
    this.correlatorProvider = correlatorProvider;
  }

  @Override
  public NativeAdCache get() {
    // Argument order must match the NativeAdCache constructor. timeoutProvider supplies
    // cacheTimeout.
    return new NativeAdCache(
        contextProvider.get(),
        busProvider.get(),
        timeoutProvider.get(),
        settingsProvider.get(),
        feedModelProvider.get(),
        adLoaderProvider.get(),
        correlatorProvider.get());
  }

  public static Factory<NativeAdCache> create(
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<Long> timeoutProvider,
      Provider<FeedHolder> settingsProvider,
      Provider<FeedModelCache> feedModelProvider,
      Provider<MediatorCorrelatorDispatcher> adLoaderProvider,
      Provider<Correlator> correlatorProvider) {
    return new NativeAdCacheFactory(
        contextProvider,
        busProvider,
        timeoutProvider,
        settingsProvider,
        feedModelProvider,
        adLoaderProvider,
        correlatorProvider);
  }
}
