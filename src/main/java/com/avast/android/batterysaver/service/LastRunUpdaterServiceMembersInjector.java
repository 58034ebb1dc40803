package com.avast.android.batterysaver.service;

import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the single BatteryStatsSettings dependency into LastRunUpdaterService.mSecureSettings.
 */
public final class LastRunUpdaterServiceMembersInjector
  implements MembersInjector
{
  private final Provider<BatteryStatsSettings> settingsProvider;

  @Override
  public void injectMembers(Object instance)
  {
    injectService((LastRunUpdaterService)instance);
  }

  public LastRunUpdaterServiceMembersInjector(Provider<BatteryStatsSettings> settingsProvider) {
    assert(settingsProvider != null);
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<LastRunUpdaterService> create(Provider<BatteryStatsSettings> settingsProvider)
  {
    return new LastRunUpdaterServiceMembersInjector(settingsProvider);
  }

  public void injectService(LastRunUpdaterService instance)
  {
    // A null instance throws NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSecureSettings = this.settingsProvider.get();
  }
}
