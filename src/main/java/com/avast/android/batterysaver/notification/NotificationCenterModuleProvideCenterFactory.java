package com.avast.android.batterysaver.notification;

import com.avast.android.notification.AvastNotifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCenterModuleProvideCenterFactory
    implements Factory<AvastNotifications> {
  private final NotificationCenterModule module;

  private final Provider<NotificationCenterManager> managerProvider;

  public NotificationCenterModuleProvideCenterFactory(
      NotificationCenterModule module,
      Provider<NotificationCenterManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public AvastNotifications get() {
    // Fails with a NullPointerException if the manager returns null. Each call goes back to the
    // manager provider and then to the module.
    return Preconditions.checkNotNull(
        module.provideAvastNotifications(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvastNotifications> create(
      NotificationCenterModule module,
      Provider<NotificationCenterManager> managerProvider) {
    return new NotificationCenterModuleProvideCenterFactory(module, managerProvider);
  }
}
