package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the publisher. The Context comes through the constructor, not through this injector.
 */
public final class IgnoreMobileDataMembersInjector implements MembersInjector<IgnoreMobileData> {
  private final Provider<UserSettingsObserver> publisherProvider;

  public IgnoreMobileDataMembersInjector(Provider<UserSettingsObserver> publisherProvider) {
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<IgnoreMobileData> create(Provider<UserSettingsObserver> publisherProvider) {    return new IgnoreMobileDataMembersInjector(publisherProvider);
  }

  @Override
  public void injectMembers(IgnoreMobileData instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any publisher already set if called twice on one instance.
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }
}
