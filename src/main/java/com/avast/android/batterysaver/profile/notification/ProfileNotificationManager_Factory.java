package com.avast.android.batterysaver.profile.notification;

import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;
import com.avast.android.notification.NotificationController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProfileNotificationManager. Each get() builds a new manager from dependencies
 * drawn from their providers at that moment. This factory does no caching of its own. Feed is the
 * exception to eager fetching: it is wrapped with DoubleCheck.lazy instead of being fetched, so it
 * is created only when the manager first asks for it. After that, the same Feed is reused for that
 * manager.
 */
public final class ProfileNotificationManager_Factory implements Factory<ProfileNotificationManager> {
  private final Provider<NotificationController> notificationControllerProvider;
  private final Provider<ProfileNotificationFactory> notificationFactoryProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<DevSettings> devSettingsProvider;
  private final Provider<Feed> feedProvider;

  public ProfileNotificationManager_Factory(Provider<NotificationController> notificationControllerProvider,
      Provider<ProfileNotificationFactory> notificationFactoryProvider, Provider<Settings2> settingsProvider,
      Provider<DevSettings> devSettingsProvider, Provider<Feed> feedProvider) {
    // These asserts run only when assertions are enabled; with assertions off, a null provider
    // would fail later, inside get().
    assert notificationControllerProvider != null;
    this.notificationControllerProvider = notificationControllerProvider;
    assert notificationFactoryProvider != null;
    this.notificationFactoryProvider = notificationFactoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert devSettingsProvider != null;
    this.devSettingsProvider = devSettingsProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
  }

  @Override
  public ProfileNotificationManager get() {
    // Every dependency except Feed is fetched now. The DoubleCheck.lazy wrapper calls feedProvider
    // only on its first get() and then returns the cached result.
    return new ProfileNotificationManager(notificationControllerProvider.get(), notificationFactoryProvider.get(),
        settingsProvider.get(), devSettingsProvider.get(), DoubleCheck.lazy(feedProvider));
  }

  public static Factory<ProfileNotificationManager> create(Provider<NotificationController> notificationControllerProvider,
      Provider<ProfileNotificationFactory> notificationFactoryProvider, Provider<Settings2> settingsProvider,
      Provider<DevSettings> devSettingsProvider, Provider<Feed> feedProvider) {
    return new ProfileNotificationManager_Factory(notificationControllerProvider, notificationFactoryProvider,
        settingsProvider, devSettingsProvider, feedProvider);
  }
}
