package com.avast.android.batterysaver.app.eula;

import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the settings and the premium service, the two injected fields of AdConsentFragment.
 */
public final class AdConsentFragment_MembersInjector implements MembersInjector<AdConsentFragment> {
  private final Provider<BatteryStatsSettings> mSettingsProvider;

  private final Provider<PremiumService> mPremiumServiceProvider;

  public AdConsentFragment_MembersInjector(
      Provider<BatteryStatsSettings> mSettingsProvider,
      Provider<PremiumService> mPremiumServiceProvider) {  
    // These asserts are skipped unless the JVM runs with assertions enabled.
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mPremiumServiceProvider != null;
    this.mPremiumServiceProvider = mPremiumServiceProvider;
  }

  public static MembersInjector<AdConsentFragment> create(
      Provider<BatteryStatsSettings> mSettingsProvider,
      Provider<PremiumService> mPremiumServiceProvider) {  
      return new AdConsentFragment_MembersInjector(mSettingsProvider, mPremiumServiceProvider);
  }

  @Override
  public void injectMembers(AdConsentFragment instance) {  
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSettings = mSettingsProvider.get();
    instance.mPremiumService = mPremiumServiceProvider.get();
  }
}
