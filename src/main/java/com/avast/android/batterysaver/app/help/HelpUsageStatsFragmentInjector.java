/*
 * Dagger members injector for HelpUsageStatsFragment: sets the tracker through the shared base
 * fragment helper and the battery stats settings field from the second provider. Because the class
 * implements the raw MembersInjector type, create hands out a typed
 * MembersInjector<HelpUsageStatsFragment> through an unchecked conversion.
 */
package com.avast.android.batterysaver.app.help;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector: a non-HelpUsageStatsFragment argument to injectMembers throws
 * ClassCastException.
 */
public final class HelpUsageStatsFragmentInjector implements MembersInjector {
  private final Provider<Tracker> trackerProvider;
  private final Provider<BatteryStatsSettings> secureSettingsProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((HelpUsageStatsFragment) instance);
  }

  public HelpUsageStatsFragmentInjector(Provider<Tracker> trackerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert secureSettingsProvider != null;
    this.secureSettingsProvider = secureSettingsProvider;
  }

  public static MembersInjector<HelpUsageStatsFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {
    return new HelpUsageStatsFragmentInjector(trackerProvider, secureSettingsProvider);
  }

  /**
   * Callable directly with a typed fragment; injectMembers reaches it after its cast, and null is
   * rejected before either field is set.
   */
  public void injectFragment(HelpUsageStatsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mSecureSettings = secureSettingsProvider.get();
  }
}
