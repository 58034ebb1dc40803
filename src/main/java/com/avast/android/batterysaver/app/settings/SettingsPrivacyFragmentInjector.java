package com.avast.android.batterysaver.app.settings;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.gdpr.GdprService;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector: a non-SettingsPrivacyFragment argument to injectMembers throws
 * ClassCastException.
 */
public final class SettingsPrivacyFragmentInjector implements MembersInjector {
  private final Provider<Tracker> trackerProvider;
  private final Provider<BatteryStatsSettings> secureSettingsProvider;
  private final Provider<GdprService> gdprServiceProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((SettingsPrivacyFragment) instance);
  }

  public SettingsPrivacyFragmentInjector(Provider<Tracker> trackerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<GdprService> gdprServiceProvider) {
    // Assertions are normally off at runtime, so a null provider is not rejected here but fails at
    // injection time.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert secureSettingsProvider != null;
    this.secureSettingsProvider = secureSettingsProvider;
    assert gdprServiceProvider != null;
    this.gdprServiceProvider = gdprServiceProvider;
  }

  public static MembersInjector<SettingsPrivacyFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<GdprService> gdprServiceProvider) {
    return new SettingsPrivacyFragmentInjector(trackerProvider, secureSettingsProvider, gdprServiceProvider);
  }

  public void injectFragment(SettingsPrivacyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mSecureSettings = secureSettingsProvider.get();
    // trackerProvider is queried a second time, separately from the base-class call. Whether both
    // calls return one Tracker depends on its scope.
    instance.mTracker = trackerProvider.get();
    instance.mGdprService = gdprServiceProvider.get();
  }
}
