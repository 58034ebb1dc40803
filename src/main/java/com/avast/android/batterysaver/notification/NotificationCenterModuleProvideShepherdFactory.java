package com.avast.android.batterysaver.notification;

import com.avast.android.notification.AvastNotifications;
import com.avast.android.shepherd.config.ShepherdHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCenterModuleProvideShepherdFactory
    implements Factory<ShepherdHandler> {
  private final NotificationCenterModule module;

  private final Provider<AvastNotifications> centerProvider;

  public NotificationCenterModuleProvideShepherdFactory(
      NotificationCenterModule module,
      Provider<AvastNotifications> centerProvider) {
    assert module != null;
    this.module = module;
    assert centerProvider != null;
    this.centerProvider = centerProvider;
  }

  @Override
  public ShepherdHandler get() {
    // A null handler from the center is rejected here with a NullPointerException. Each call
    // fetches the center from its provider and then calls the module.
    return Preconditions.checkNotNull(
        module.provideShepherdConfig(centerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShepherdHandler> create(
      NotificationCenterModule module,
      Provider<AvastNotifications> centerProvider) {
    return new NotificationCenterModuleProvideShepherdFactory(module, centerProvider);
  }
}
