package com.avast.android.batterysaver.battery;

import android.content.Context;

import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.settings.Settings;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new BatteryChangeManager; this factory does not cache the instance.
 */
public final class BatteryChangeManager_Factory implements Factory<BatteryChangeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BatteryChangeFileStorage> fileStorageProvider;

  private final Provider<BatteryEstimateHelper> estimateHelperProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ProfileLoaderHelper> profileLoaderProvider;

  private final Provider<BatteryNotificationManager> notificationManagerProvider;

  public BatteryChangeManager_Factory(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<BatteryChangeFileStorage> fileStorageProvider,
      Provider<BatteryEstimateHelper> estimateHelperProvider,
      Provider<Settings> settingsProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileLoaderHelper> profileLoaderProvider,
      Provider<BatteryNotificationManager> notificationManagerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider first shows up
    // when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert fileStorageProvider != null;
    this.fileStorageProvider = fileStorageProvider;
    assert estimateHelperProvider != null;
    this.estimateHelperProvider = estimateHelperProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public BatteryChangeManager get() {  
    // The argument order must match the BatteryChangeManager constructor exactly; all eight
    // providers are resolved again on each call.
    return new BatteryChangeManager(contextProvider.get(), busProvider.get(), fileStorageProvider.get(), estimateHelperProvider.get(), settingsProvider.get(), profileManagerProvider.get(), profileLoaderProvider.get(), notificationManagerProvider.get());
  }

  public static Factory<BatteryChangeManager> create(
                                               Provider<Context> contextProvider,
                                               Provider<Bus> busProvider,
                                               Provider<BatteryChangeFileStorage> fileStorageProvider,
                                               Provider<BatteryEstimateHelper> estimateHelperProvider,
                                               Provider<Settings> settingsProvider,
                                               Provider<ProfileManager> profileManagerProvider,
                                               Provider<ProfileLoaderHelper> profileLoaderProvider,
                                               Provider<BatteryNotificationManager> notificationManagerProvider) {
    // Static entry point that does the same as the constructor and returns the Factory interface
    // type.
    return new BatteryChangeManager_Factory(contextProvider, busProvider, fileStorageProvider, estimateHelperProvider, settingsProvider, profileManagerProvider, profileLoaderProvider, notificationManagerProvider);
  }
}
