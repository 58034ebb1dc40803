/*
 * Fills in, after construction, the fields that ProfileNotificationFactory inherits from
 * BaseNotificationFactory. injectMembers rejects null and then hands the DevSettings provider to
 * the base class's injector.
 */
package com.avast.android.batterysaver.profile.notification;

import com.avast.android.batterysaver.notification.BaseNotificationFactoryMembersInjector;
import com.avast.android.batterysaver.settings.DevSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileNotificationFactory_MembersInjector implements MembersInjector<ProfileNotificationFactory> {
  private final Provider<DevSettings> devSettingsProvider;

  public ProfileNotificationFactory_MembersInjector(Provider<DevSettings> devSettingsProvider) {
    assert devSettingsProvider != null;
    this.devSettingsProvider = devSettingsProvider;
  }

  public static MembersInjector<ProfileNotificationFactory> create(Provider<DevSettings> devSettingsProvider) {
    return new ProfileNotificationFactory_MembersInjector(devSettingsProvider);
  }

  @Override
  public void injectMembers(ProfileNotificationFactory instance) {
    // Rejecting null here gives a clear message before the base class injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited DevSettings field is handled, because the factory's own BatteryNotifier
    // comes through its constructor.
    BaseNotificationFactoryMembersInjector.injectDevSettings(instance, devSettingsProvider);
  }
}
