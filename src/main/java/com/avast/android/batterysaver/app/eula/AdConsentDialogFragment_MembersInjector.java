package com.avast.android.batterysaver.app.eula;

import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills the injected fields of AdConsentDialogFragment from the four providers.
 */
public final class AdConsentDialogFragment_MembersInjector implements MembersInjector<AdConsentDialogFragment> {
  private final Provider<PremiumService> mPremiumServiceProvider;

  private final Provider<BatteryStatsSettings> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<BurgerEventTracker> mBurgerTrackerProvider;

  public AdConsentDialogFragment_MembersInjector(
      Provider<PremiumService> mPremiumServiceProvider,
      Provider<BatteryStatsSettings> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<BurgerEventTracker> mBurgerTrackerProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider first shows up
    // in injectMembers.
    assert mPremiumServiceProvider != null;
    this.mPremiumServiceProvider = mPremiumServiceProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mBurgerTrackerProvider != null;
    this.mBurgerTrackerProvider = mBurgerTrackerProvider;
  }

  public static MembersInjector<AdConsentDialogFragment> create(
      Provider<PremiumService> mPremiumServiceProvider,
      Provider<BatteryStatsSettings> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<BurgerEventTracker> mBurgerTrackerProvider) {  
      return new AdConsentDialogFragment_MembersInjector(
          mPremiumServiceProvider, mSettingsProvider, mTrackerProvider, mBurgerTrackerProvider);
  }

  @Override
  public void injectMembers(AdConsentDialogFragment instance) {  
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The premium service, settings and Burger tracker providers are queried at once, on every
    // injection.
    instance.mPremiumService = mPremiumServiceProvider.get();
    instance.mSettings = mSettingsProvider.get();
    // The Tracker is wrapped rather than fetched, to match the Lazy field. Its provider is queried
    // at the first get() and the result is reused.
    instance.mTracker = DoubleCheck.lazy(mTrackerProvider);
    instance.mBurgerTracker = mBurgerTrackerProvider.get();
  }
}
