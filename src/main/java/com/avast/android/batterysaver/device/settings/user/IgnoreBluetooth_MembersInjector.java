package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.toggle.BluetoothSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IgnoreBluetooth's fields: those inherited from BluetoothSetting first, then the change
 * publisher.
 */
public final class IgnoreBluetooth_MembersInjector implements MembersInjector<IgnoreBluetooth> {
  private final MembersInjector<BluetoothSetting> settingInjector;
  private final Provider<UserSettingsChangePublisher> publisherProvider;

  public IgnoreBluetooth_MembersInjector(MembersInjector<BluetoothSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    // These checks only run when assertions are enabled; without them a null is stored and fails
    // later.
    assert settingInjector != null;
    this.settingInjector = settingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreBluetooth instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the subclass field.
    this.settingInjector.injectMembers(instance);
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreBluetooth> create(MembersInjector<BluetoothSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    return new IgnoreBluetooth_MembersInjector(settingInjector, publisherProvider);
  }
}
