package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the publisher that setTimeout needs. A timeout change on an uninjected instance throws
 * NullPointerException.
 */
public final class IgnoreScreenTimeoutMembersInjector implements MembersInjector<IgnoreScreenTimeout> {
  private final Provider<UserSettingsObserver> publisherProvider;

  public IgnoreScreenTimeoutMembersInjector(Provider<UserSettingsObserver> publisherProvider) {
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<IgnoreScreenTimeout> create(Provider<UserSettingsObserver> publisherProvider) {    return new IgnoreScreenTimeoutMembersInjector(publisherProvider);
  }

  @Override
  public void injectMembers(IgnoreScreenTimeout instance) {    if (instance == null) {
      // Null instances are rejected with a message instead of a bare exception from the field
      // write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }
}
