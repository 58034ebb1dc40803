package com.avast.android.notification.internal.di;

import android.content.Context;

import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.notification.TrackingNotificationHandler;
import com.avast.android.notification.NotificationCenterImpl;
import com.avast.android.notification.internal.push.safeguard.SafeGuardTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike NotificationCenterFactory, this hands the center on lazily instead of fetching it.
 */
public final class NotificationServiceFactory implements Factory {
  private final NotificationCenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Tracker> settingsProvider;

  private final Provider<SafeGuardTracker> pushSafeGuardProvider;

  private final Provider<NotificationCenterImpl> notificationCenterProvider;

  public NotificationServiceFactory(
      NotificationCenterModule module,
      Provider<Context> contextProvider,
      Provider<Tracker> settingsProvider,
      Provider<SafeGuardTracker> pushSafeGuardProvider,
      Provider<NotificationCenterImpl> notificationCenterProvider) {
    // Asserts run only with assertions enabled; otherwise a null argument fails on the first
    // provide().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert pushSafeGuardProvider != null;
    this.pushSafeGuardProvider = pushSafeGuardProvider;
    assert notificationCenterProvider != null;
    this.notificationCenterProvider = notificationCenterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The center is wrapped in DoubleCheck.lazy, so it is built only when the handler calls get(),
   * and then once per Lazy. Passing notificationCenterProvider.get() instead would build the
   * center together with the handler.
   */
  public TrackingNotificationHandler provide() {
    return Preconditions.checkNotNull(
        module.provideNotificationService(
            contextProvider.get(),
            settingsProvider.get(),
            pushSafeGuardProvider.get(),
            DoubleCheck.lazy(notificationCenterProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackingNotificationHandler> create(
      NotificationCenterModule module,
      Provider<Context> contextProvider,
      Provider<Tracker> settingsProvider,
      Provider<SafeGuardTracker> pushSafeGuardProvider,
      Provider<NotificationCenterImpl> notificationCenterProvider) {
    return new NotificationServiceFactory(
        module, contextProvider, settingsProvider, pushSafeGuardProvider, notificationCenterProvider);
  }
}
