package com.avast.android.batterysaver.service;

import android.app.Service;

import com.avast.android.batterysaver.battery.BatteryChangeManager;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.NotificationUtils;
import com.avast.android.batterysaver.util.TimeUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injectable fields of an existing KeepAliveService. Each injectMembers call queries
 * every provider anew, so scoping is decided by the providers, not here.
 */
public final class KeepAliveService_MembersInjector implements MembersInjector<KeepAliveService> {
  private final MembersInjector<Service> superMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private final Provider<NotificationUtils> notificationUtilsProvider;
  private final Provider<BatteryChangeManager> batteryChangeManagerProvider;
  private final Provider<TimeUtil> timeUtilProvider;

  public KeepAliveService_MembersInjector(MembersInjector<Service> superMembersInjector, Provider<Bus> busProvider, Provider<Settings> settingsProvider, Provider<ProfileManager> profileManagerProvider, Provider<ProfileLoaderHelper> profileLoaderHelperProvider, Provider<NotificationUtils> notificationUtilsProvider, Provider<BatteryChangeManager> batteryChangeManagerProvider, Provider<TimeUtil> timeUtilProvider) {  
    // These checks apply only with assertions enabled. Without them, a null provider is accepted
    // and only surfaces as a NullPointerException during injection.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
    assert batteryChangeManagerProvider != null;
    this.batteryChangeManagerProvider = batteryChangeManagerProvider;
    assert timeUtilProvider != null;
    this.timeUtilProvider = timeUtilProvider;
  }

  @Override
  public void injectMembers(KeepAliveService instance) {
    // Fails fast on a null service so no provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Service-level members are filled before this class's own fields. The assignments then follow
    // a fixed order, matching the order the providers are invoked.
    superMembersInjector.injectMembers(instance);
    instance.mBus = busProvider.get();
    instance.mSettings = settingsProvider.get();
    instance.mProfileManager = profileManagerProvider.get();
    instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
    instance.mNotificationUtils = notificationUtilsProvider.get();
    instance.mBatteryChangeManager = batteryChangeManagerProvider.get();
    instance.mTimeUtil = timeUtilProvider.get();
  }

  /**
   * Same as the constructor. Every provider argument must be non-null.
   */
  public static MembersInjector<KeepAliveService> create(MembersInjector<Service> superMembersInjector, Provider<Bus> busProvider, Provider<Settings> settingsProvider, Provider<ProfileManager> profileManagerProvider, Provider<ProfileLoaderHelper> profileLoaderHelperProvider, Provider<NotificationUtils> notificationUtilsProvider, Provider<BatteryChangeManager> batteryChangeManagerProvider, Provider<TimeUtil> timeUtilProvider) {  
      return new KeepAliveService_MembersInjector(superMembersInjector, busProvider, settingsProvider, profileManagerProvider, profileLoaderHelperProvider, notificationUtilsProvider, batteryChangeManagerProvider, timeUtilProvider);
  }
}
