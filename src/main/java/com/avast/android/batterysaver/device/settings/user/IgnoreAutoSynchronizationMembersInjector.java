package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the publisher field of an already constructed instance; the field stays null until this
 * runs.
 */
public final class IgnoreAutoSynchronizationMembersInjector implements MembersInjector<IgnoreAutoSynchronization> {
  private final Provider<UserSettingsObserver> publisherProvider;

  public IgnoreAutoSynchronizationMembersInjector(Provider<UserSettingsObserver> publisherProvider) {
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<IgnoreAutoSynchronization> create(Provider<UserSettingsObserver> publisherProvider) {    return new IgnoreAutoSynchronizationMembersInjector(publisherProvider);
  }

  @Override
  public void injectMembers(IgnoreAutoSynchronization instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on each call, so whether instances share one publisher depends on its
    // binding.
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }
}
