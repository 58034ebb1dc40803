package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.avast.android.batterysaver.settings.Settings2;

/**
 * Injects two fields, the publisher and mSettings; both are null until injectMembers runs.
 */
public final class IgnoreScreenBrightnessModeMembersInjector implements MembersInjector<IgnoreScreenBrightnessMode> {
  private final Provider<UserSettingsObserver> publisherProvider;
  private final Provider<Settings2> settingsProvider;

  public IgnoreScreenBrightnessModeMembersInjector(Provider<UserSettingsObserver> publisherProvider, Provider<Settings2> settingsProvider) {
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
    // Both asserts apply only with assertions enabled. A null settings provider would otherwise
    // first fail when injectMembers calls get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<IgnoreScreenBrightnessMode> create(Provider<UserSettingsObserver> publisherProvider, Provider<Settings2> settingsProvider) {    return new IgnoreScreenBrightnessModeMembersInjector(publisherProvider, settingsProvider);
  }

  @Override
  public void injectMembers(IgnoreScreenBrightnessMode instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The publisher is set before the settings, so if the settings provider throws, the instance
    // is left partly injected.
    instance.mUserSettingsChangePublisher = publisherProvider.get();
    instance.mSettings = settingsProvider.get();
  }
}
