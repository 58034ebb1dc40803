package com.avast.android.batterysaver.battery;

import android.content.BroadcastReceiver;

import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryNotificationReceiver_MembersInjector implements MembersInjector<BatteryNotificationReceiver> {
  private final MembersInjector<BroadcastReceiver> parentInjector;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<BatteryNotificationManager> batteryNotificationManagerProvider;

  public BatteryNotificationReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> parentInjector,
      Provider<Tracker> trackerProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryNotificationManager> batteryNotificationManagerProvider) {
    // These null checks are asserts and run only when Java assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert batteryNotificationManagerProvider != null;
    this.batteryNotificationManagerProvider = batteryNotificationManagerProvider;
  }

  @Override
  public void injectMembers(BatteryNotificationReceiver instance) {
    // Rejects null up front, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    parentInjector.injectMembers(instance);
    instance.mTracker = trackerProvider.get();
    instance.mSettings = settingsProvider.get();
    instance.mBatteryNotificationManager = batteryNotificationManagerProvider.get();
  }

  public static MembersInjector<BatteryNotificationReceiver> create(
      MembersInjector<BroadcastReceiver> parentInjector,
      Provider<Tracker> trackerProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryNotificationManager> batteryNotificationManagerProvider) {
    return new BatteryNotificationReceiver_MembersInjector(parentInjector, trackerProvider, settingsProvider, batteryNotificationManagerProvider);
  }
}
