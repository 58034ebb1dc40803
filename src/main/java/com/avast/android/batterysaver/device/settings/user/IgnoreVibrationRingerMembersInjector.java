package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the publisher used by setEnabled. The create method and the constructor are
 * interchangeable ways to obtain one.
 */
public final class IgnoreVibrationRingerMembersInjector implements MembersInjector<IgnoreVibrationRinger> {
  private final Provider<UserSettingsObserver> publisherProvider;

  public IgnoreVibrationRingerMembersInjector(Provider<UserSettingsObserver> publisherProvider) {
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<IgnoreVibrationRinger> create(Provider<UserSettingsObserver> publisherProvider) {    return new IgnoreVibrationRingerMembersInjector(publisherProvider);
  }

  @Override
  public void injectMembers(IgnoreVibrationRinger instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so reinjection may replace the publisher.
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }
}
