/*
 * Dagger members injector that fills the four injected fields of ProfileAlertNotificationReceiver,
 * taking a fresh get() from each stored provider on every injectMembers call. It writes the
 * receiver's package-private fields directly, so it compiles only while it stays in the same
 * package as the receiver.
 */
package com.avast.android.batterysaver.profile.notification;

import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAlertReceiver_MembersInjector implements MembersInjector<ProfileAlertNotificationReceiver> {
  private final Provider<ActiveProfileManager> activeProfileManagerProvider;
  private final Provider<ProfileNotificationManager> profileNotificationManagerProvider;
  private final Provider<BatteryStatsSettings> batteryStatsSettingsProvider;
  private final Provider<PremiumService> premiumServiceProvider;

  public ProfileAlertReceiver_MembersInjector(Provider<ActiveProfileManager> activeProfileManagerProvider,
      Provider<ProfileNotificationManager> profileNotificationManagerProvider,
      Provider<BatteryStatsSettings> batteryStatsSettingsProvider, Provider<PremiumService> premiumServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException at injection.
    assert activeProfileManagerProvider != null;
    this.activeProfileManagerProvider = activeProfileManagerProvider;
    assert profileNotificationManagerProvider != null;
    this.profileNotificationManagerProvider = profileNotificationManagerProvider;
    assert batteryStatsSettingsProvider != null;
    this.batteryStatsSettingsProvider = batteryStatsSettingsProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
  }

  public static MembersInjector<ProfileAlertNotificationReceiver> create(
      Provider<ActiveProfileManager> activeProfileManagerProvider,
      Provider<ProfileNotificationManager> profileNotificationManagerProvider,
      Provider<BatteryStatsSettings> batteryStatsSettingsProvider, Provider<PremiumService> premiumServiceProvider) {
    // Equivalent to calling the constructor; the same asserts apply.
    return new ProfileAlertReceiver_MembersInjector(activeProfileManagerProvider, profileNotificationManagerProvider,
        batteryStatsSettingsProvider, premiumServiceProvider);
  }

  @Override
  public void injectMembers(ProfileAlertNotificationReceiver instance) {
    // The null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share the same objects depends on the scope behind each
    // provider.
    instance.mActiveProfileManager = activeProfileManagerProvider.get();
    instance.mProfileNotificationManager = profileNotificationManagerProvider.get();
    instance.mBatteryStatsSettings = batteryStatsSettingsProvider.get();
    instance.mPremiumService = premiumServiceProvider.get();
  }
}
