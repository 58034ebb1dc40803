package com.avast.android.batterysaver.profile;

import android.content.Context;

import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.NotificationUtils;
import com.avast.android.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new MusicNotificationManager on each get(). Constructor argument
 * order is context, settings, tracker, notificationUtils.
 */
public final class MusicNotificationManager_Factory implements Factory<MusicNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public MusicNotificationManager_Factory(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  @Override
  public MusicNotificationManager get() {
    return new MusicNotificationManager(
        contextProvider.get(),
        settingsProvider.get(),
        trackerProvider.get(),
        notificationUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static Factory<MusicNotificationManager> create(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new MusicNotificationManager_Factory(
        contextProvider, settingsProvider, trackerProvider, notificationUtilsProvider);
  }
}
