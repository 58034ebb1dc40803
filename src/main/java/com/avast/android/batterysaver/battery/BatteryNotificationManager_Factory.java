package com.avast.android.batterysaver.battery;

import android.content.Context;

import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.NotificationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new manager, taking each dependency from its provider at that moment.
 */
public final class BatteryNotificationManager_Factory implements Factory<BatteryNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<Settings2> settingsProvider;

  public BatteryNotificationManager_Factory(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<Settings2> settingsProvider) {
    // These null checks are asserts and run only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BatteryNotificationManager get() {
    return newInstance();
  }

  public BatteryNotificationManager newInstance() {
    return new BatteryNotificationManager(contextProvider.get(), trackerProvider.get(), notificationUtilsProvider.get(), settingsProvider.get());
  }

  /**
   * Static entry point; gives the same result as calling the constructor.
   */
  public static Factory<BatteryNotificationManager> create(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<Settings2> settingsProvider) {
    return new BatteryNotificationManager_Factory(contextProvider, trackerProvider, notificationUtilsProvider, settingsProvider);
  }
}
