package com.avast.android.notification;

import com.avast.android.notification.internal.config.ConfigHolder;
import com.avast.android.notification.internal.push.NotificationCommandHandler;
import com.avast.android.notification.internal.push.SafeguardConfig;
import com.avast.android.notification.safeguard.SafeGuardChecker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new AvastNotifications. The config holder is fetched right away, and the
 * other dependencies are wrapped so they are resolved later.
 */
public final class AvastNotificationsFactory implements Factory<AvastNotifications> {
  private final Provider<ConfigHolder> configStoreProvider;

  private final Provider<NotificationController> notificationCenterProvider;

  private final Provider<NotificationCommandHandler> pushServiceProvider;

  private final Provider<SafeguardConfig> pushHandlerProvider;

  private final Provider<SafeGuardChecker> safeGuardManagerProvider;

  public AvastNotificationsFactory(
      Provider<ConfigHolder> configStoreProvider, 
      Provider<NotificationController> notificationCenterProvider, 
      Provider<NotificationCommandHandler> pushServiceProvider, 
      Provider<SafeguardConfig> pushHandlerProvider, 
      Provider<SafeGuardChecker> safeGuardManagerProvider) {  
    // These null checks run only when assertions are enabled on the VM; otherwise a null provider
    // fails only when it is used.
    assert configStoreProvider != null;
    this.configStoreProvider = configStoreProvider;
    assert notificationCenterProvider != null;
    this.notificationCenterProvider = notificationCenterProvider;
    assert pushServiceProvider != null;
    this.pushServiceProvider = pushServiceProvider;
    assert pushHandlerProvider != null;
    this.pushHandlerProvider = pushHandlerProvider;
    assert safeGuardManagerProvider != null;
    this.safeGuardManagerProvider = safeGuardManagerProvider;
  }

  @Override
  public AvastNotifications get() {  
    // Each DoubleCheck.lazy wrapper calls its provider at most once and then returns the cached
    // result.
    return new AvastNotifications(
        configStoreProvider.get(), 
        DoubleCheck.lazy(notificationCenterProvider), 
        DoubleCheck.lazy(pushServiceProvider), 
        DoubleCheck.lazy(pushHandlerProvider), 
        DoubleCheck.lazy(safeGuardManagerProvider));
  }

  /**
   * Static entry point that just calls the constructor; it exists so callers can build the factory
   * without naming its class.
   */
  public static Factory<AvastNotifications> create(
      Provider<ConfigHolder> configStoreProvider, 
      Provider<NotificationController> notificationCenterProvider, 
      Provider<NotificationCommandHandler> pushServiceProvider, 
      Provider<SafeguardConfig> pushHandlerProvider, 
      Provider<SafeGuardChecker> safeGuardManagerProvider) {  
    return new AvastNotificationsFactory(configStoreProvider, notificationCenterProvider, pushServiceProvider, pushHandlerProvider, safeGuardManagerProvider);
  }
}
