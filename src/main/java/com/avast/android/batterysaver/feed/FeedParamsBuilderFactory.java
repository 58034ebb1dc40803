package com.avast.android.batterysaver.feed;

import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.charging.Charging;
import com.avast.android.subscription.premium.PremiumService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new FeedParamsBuilder. At that moment it pulls settings, charging and
 * premium service from their providers.
 */
public final class FeedParamsBuilderFactory implements Factory<FeedParamsBuilder> {
  private final Provider<Settings2> settingsProvider;

  private final Provider<Charging> chargingProvider;

  private final Provider<PremiumService> premiumServiceProvider;

  @Override
  public FeedParamsBuilder get() {
    return createFeedParamsBuilder();
  }

  public FeedParamsBuilderFactory(
      Provider<Settings2> settingsProvider,
      Provider<Charging> chargingProvider,
      Provider<PremiumService> premiumServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider gets through
    // and fails on the first get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert chargingProvider != null;
    this.chargingProvider = chargingProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
  }

  public FeedParamsBuilder createFeedParamsBuilder() {
    // Arguments are passed by position and must stay in the order of the FeedParamsBuilder
    // constructor.
    return new FeedParamsBuilder(settingsProvider.get(), chargingProvider.get(), premiumServiceProvider.get());
  }

  public static Factory<FeedParamsBuilder> create(
      Provider<Settings2> settingsProvider,
      Provider<Charging> chargingProvider,
      Provider<PremiumService> premiumServiceProvider) {
    return new FeedParamsBuilderFactory(settingsProvider, chargingProvider, premiumServiceProvider);
  }
}
