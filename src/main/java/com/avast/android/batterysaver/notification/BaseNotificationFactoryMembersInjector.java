package com.avast.android.batterysaver.notification;

import com.avast.android.batterysaver.settings.DevSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNotificationFactoryMembersInjector implements MembersInjector<BaseNotificationFactory> {
  private final Provider<DevSettings> devSettingsProvider;

  public BaseNotificationFactoryMembersInjector(Provider<DevSettings> devSettingsProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored.
    assert devSettingsProvider != null;
    this.devSettingsProvider = devSettingsProvider;
  }

  public static MembersInjector<BaseNotificationFactory> create(
      Provider<DevSettings> devSettingsProvider) {
    return new BaseNotificationFactoryMembersInjector(devSettingsProvider);
  }

  @Override
  public void injectMembers(BaseNotificationFactory instance) {
    // Only this entry point rejects null. injectDevSettings dereferences the instance without a
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a value on every injection.
    instance.mDevSettings = devSettingsProvider.get();
  }

  public static void injectDevSettings(
      BaseNotificationFactory instance, Provider<DevSettings> devSettingsProvider) {
    instance.mDevSettings = devSettingsProvider.get();
  }
}
