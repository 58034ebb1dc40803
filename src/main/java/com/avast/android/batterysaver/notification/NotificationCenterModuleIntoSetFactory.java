package com.avast.android.batterysaver.notification;

import com.avast.android.batterysaver.core.NotificationCenterExtension;
import com.avast.android.notification.AvastNotifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCenterModuleIntoSetFactory
    implements Factory<NotificationCenterExtension> {
  private final NotificationCenterModule module;

  private final Provider<AvastNotifications> centerProvider;

  public NotificationCenterModuleIntoSetFactory(
      NotificationCenterModule module,
      Provider<AvastNotifications> centerProvider) {
    assert module != null;
    this.module = module;
    assert centerProvider != null;
    this.centerProvider = centerProvider;
  }

  @Override
  public NotificationCenterExtension get() {
    // Rejects a null from the module with a NullPointerException carrying this message. Each call
    // asks the provider for the center again and asks the module for a new extension.
    return Preconditions.checkNotNull(
        module.provideNotificationExtension(centerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationCenterExtension> create(
      NotificationCenterModule module,
      Provider<AvastNotifications> centerProvider) {
    return new NotificationCenterModuleIntoSetFactory(module, centerProvider);
  }
}
