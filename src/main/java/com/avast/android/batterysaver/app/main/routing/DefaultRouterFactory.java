package com.avast.android.batterysaver.app.main.routing;

import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.subscription.premium.PremiumService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DefaultRouter on every get() from the current provider values. Nothing is cached
 * here.
 */
public final class DefaultRouterFactory implements Factory<DefaultRouter> {
  private final Provider<BatteryStatsSettings> settingsProvider;
  private final Provider<PremiumService> subscriptionProvider;

  public DefaultRouterFactory(Provider<BatteryStatsSettings> settingsProvider, Provider<PremiumService> subscriptionProvider) {  
    // These asserts check only when assertions are enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public DefaultRouter get() {  
    return new DefaultRouter(settingsProvider.get(), subscriptionProvider.get());
  }

  public static Factory<DefaultRouter> create(Provider<BatteryStatsSettings> settingsProvider, Provider<PremiumService> subscriptionProvider) {  
      return new DefaultRouterFactory(settingsProvider, subscriptionProvider);
  }
}
