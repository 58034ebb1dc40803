package com.avast.android.batterysaver.burger;

import android.content.Context;

import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new BurgerManager on every get(), fetching each dependency from its provider again.
 */
public final class BurgerManagerFactory implements Factory<BurgerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BatteryStatsSettings> settingsProvider;

  private final Provider<PartnerBurgerConfig> partnerConfigProvider;

  public BurgerManagerFactory(
      Provider<Context> contextProvider,
      Provider<BatteryStatsSettings> settingsProvider,
      Provider<PartnerBurgerConfig> partnerConfigProvider) {
    // Asserts run only when enabled. Otherwise a null provider shows up later as a
    // NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert partnerConfigProvider != null;
    this.partnerConfigProvider = partnerConfigProvider;
  }

  @Override
  public BurgerManager get() {
    return new BurgerManager(
        contextProvider.get(), settingsProvider.get(), partnerConfigProvider.get());
  }

  public static Factory<BurgerManager> create(
      Provider<Context> contextProvider,
      Provider<BatteryStatsSettings> settingsProvider,
      Provider<PartnerBurgerConfig> partnerConfigProvider) {
    return new BurgerManagerFactory(contextProvider, settingsProvider, partnerConfigProvider);
  }
}
