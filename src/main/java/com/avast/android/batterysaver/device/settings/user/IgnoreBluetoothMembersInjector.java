package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IgnoreBluetoothMembersInjector implements MembersInjector<IgnoreBluetooth> {
  private final Provider<UserSettingsObserver> publisherProvider;

  public IgnoreBluetoothMembersInjector(Provider<UserSettingsObserver> publisherProvider) {
    // Only enforced with assertions enabled. A null provider would otherwise surface as a
    // NullPointerException on the first injectMembers call.
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<IgnoreBluetooth> create(Provider<UserSettingsObserver> publisherProvider) {    return new IgnoreBluetoothMembersInjector(publisherProvider);
  }

  @Override
  public void injectMembers(IgnoreBluetooth instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }
}
