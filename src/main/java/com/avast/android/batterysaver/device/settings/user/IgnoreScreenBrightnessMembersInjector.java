package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the publisher used by both brightness setters. Without it, their first differing value
 * would throw NullPointerException.
 */
public final class IgnoreScreenBrightnessMembersInjector implements MembersInjector<IgnoreScreenBrightness> {
  private final Provider<UserSettingsObserver> publisherProvider;

  public IgnoreScreenBrightnessMembersInjector(Provider<UserSettingsObserver> publisherProvider) {
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<IgnoreScreenBrightness> create(Provider<UserSettingsObserver> publisherProvider) {    return new IgnoreScreenBrightnessMembersInjector(publisherProvider);
  }

  @Override
  public void injectMembers(IgnoreScreenBrightness instance) {    if (instance == null) {
      // A null instance is refused explicitly rather than failing on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }
}
