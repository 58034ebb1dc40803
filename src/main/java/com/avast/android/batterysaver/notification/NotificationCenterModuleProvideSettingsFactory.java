package com.avast.android.batterysaver.notification;

import com.avast.android.notification.AvastNotifications;
import com.avast.android.notification.NotificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCenterModuleProvideSettingsFactory
    implements Factory<NotificationController> {
  private final NotificationCenterModule module;

  private final Provider<AvastNotifications> centerProvider;

  public NotificationCenterModuleProvideSettingsFactory(
      NotificationCenterModule module,
      Provider<AvastNotifications> centerProvider) {
    assert module != null;
    this.module = module;
    assert centerProvider != null;
    this.centerProvider = centerProvider;
  }

  @Override
  public NotificationController get() {
    // A null controller raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNotificationCenter(centerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationController> create(
      NotificationCenterModule module,
      Provider<AvastNotifications> centerProvider) {
    return new NotificationCenterModuleProvideSettingsFactory(module, centerProvider);
  }
}
