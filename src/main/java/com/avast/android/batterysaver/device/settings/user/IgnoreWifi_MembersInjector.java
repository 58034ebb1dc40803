package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.toggle.WifiSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects IgnoreWifi by first running the WifiSetting injector on it, then setting its change
 * publisher field.
 */
public final class IgnoreWifi_MembersInjector implements MembersInjector<IgnoreWifi> {
  private final MembersInjector<WifiSetting> wifiSettingInjector;
  private final Provider<UserSettingsChangePublisher> publisherProvider;

  public IgnoreWifi_MembersInjector(
      MembersInjector<WifiSetting> wifiSettingInjector,
      Provider<UserSettingsChangePublisher> publisherProvider) {
    assert wifiSettingInjector != null;
    this.wifiSettingInjector = wifiSettingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreWifi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first; publisherProvider.get() is called again on every
    // injection.
    wifiSettingInjector.injectMembers(instance);
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreWifi> create(
      MembersInjector<WifiSetting> wifiSettingInjector,
      Provider<UserSettingsChangePublisher> publisherProvider) {
      return new IgnoreWifi_MembersInjector(wifiSettingInjector, publisherProvider);
  }
}
