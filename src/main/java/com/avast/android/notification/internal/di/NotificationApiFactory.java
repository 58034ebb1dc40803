package com.avast.android.notification.internal.di;

import com.avast.android.notification.NotificationCenterImpl;
import com.avast.android.notification.NotificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationApiFactory implements Factory {
  private final NotificationCenterModule module;

  private final Provider<NotificationCenterImpl> notificationCenterProvider;

  /**
   * Asserts run only with assertions enabled; otherwise a null argument fails on the first
   * provide().
   */
  public NotificationApiFactory(
      NotificationCenterModule module, Provider<NotificationCenterImpl> notificationCenterProvider) {
    assert module != null;
    this.module = module;
    assert notificationCenterProvider != null;
    this.notificationCenterProvider = notificationCenterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call fetches the center from its provider; with the component's cached provider that is
   * always the same object, returned as its controller interface.
   */
  public NotificationController provide() {
    return Preconditions.checkNotNull(
        module.provideNotificationApi(notificationCenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationController> create(
      NotificationCenterModule module,
      Provider<NotificationCenterImpl> notificationCenterProvider) {
    return new NotificationApiFactory(module, notificationCenterProvider);
  }
}
