package com.avast.android.batterysaver.notification;

import android.content.Context;

import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.burger.Burger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterManagerFactory implements Factory<NotificationCenterManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Burger> burgerProvider;

  private final Provider<Settings2> settingsProvider;

  public NotificationCenterManagerFactory(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<Burger> burgerProvider,
      Provider<Settings2> settingsProvider) {
    // These asserts run only when assertions are enabled; without them, null providers are stored
    // and fail later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert burgerProvider != null;
    this.burgerProvider = burgerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationCenterManager get() {
    // Each call constructs a new manager. This factory does no caching of its own.
    return new NotificationCenterManager(
        contextProvider.get(),
        trackerProvider.get(),
        burgerProvider.get(),
        settingsProvider.get());
  }

  public static Factory<NotificationCenterManager> create(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<Burger> burgerProvider,
      Provider<Settings2> settingsProvider) {
    return new NotificationCenterManagerFactory(
        contextProvider,
        trackerProvider,
        burgerProvider,
        settingsProvider);
  }
}
