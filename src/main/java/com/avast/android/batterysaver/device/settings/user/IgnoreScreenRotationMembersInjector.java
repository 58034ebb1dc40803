package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the publisher that setEnabled uses before its permission check. Until this runs, any
 * differing request throws NullPointerException.
 */
public final class IgnoreScreenRotationMembersInjector implements MembersInjector<IgnoreScreenRotation> {
  private final Provider<UserSettingsObserver> publisherProvider;

  public IgnoreScreenRotationMembersInjector(Provider<UserSettingsObserver> publisherProvider) {
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<IgnoreScreenRotation> create(Provider<UserSettingsObserver> publisherProvider) {    return new IgnoreScreenRotationMembersInjector(publisherProvider);
  }

  @Override
  public void injectMembers(IgnoreScreenRotation instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injected instance.
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }
}
