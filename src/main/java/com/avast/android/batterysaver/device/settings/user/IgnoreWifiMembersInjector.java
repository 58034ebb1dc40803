package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IgnoreWifiMembersInjector implements MembersInjector<IgnoreWifi> {
  private final Provider<UserSettingsObserver> publisherProvider;

  public IgnoreWifiMembersInjector(Provider<UserSettingsObserver> publisherProvider) {
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<IgnoreWifi> create(Provider<UserSettingsObserver> publisherProvider) {    return new IgnoreWifiMembersInjector(publisherProvider);
  }

  @Override
  public void injectMembers(IgnoreWifi instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Unsynchronized field write. When called from IgnoreWifiFactory.get(), it happens before the
    // instance is returned to anyone.
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }
}
