package com.avast.android.batterysaver.app.settings;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector: injectMembers casts its argument, so anything but a
 * SettingsDeveloperFragment throws ClassCastException.
 */
public final class SettingsDeveloperFragmentInjector implements MembersInjector {
  private final Provider<Tracker> trackerProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<BatteryStatsSettings> secureSettingsProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((SettingsDeveloperFragment) instance);
  }

  public SettingsDeveloperFragmentInjector(Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {
    // Assertions are normally disabled at runtime, so null providers are not reliably rejected
    // here and would fail later at get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert secureSettingsProvider != null;
    this.secureSettingsProvider = secureSettingsProvider;
  }

  public static MembersInjector<SettingsDeveloperFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {
    return new SettingsDeveloperFragmentInjector(trackerProvider, busProvider, secureSettingsProvider);
  }

  public void injectFragment(SettingsDeveloperFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first, then this fragment's own fields. Keep this order when
    // adding members.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mBus = busProvider.get();
    instance.mSecureSettings = secureSettingsProvider.get();
  }
}
