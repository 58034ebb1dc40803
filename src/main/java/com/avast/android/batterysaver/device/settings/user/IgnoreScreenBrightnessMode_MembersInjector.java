package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.toggle.ScreenBrightnessModeSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IgnoreScreenBrightnessMode's fields: those inherited from ScreenBrightnessModeSetting
 * first, then the change publisher.
 */
public final class IgnoreScreenBrightnessMode_MembersInjector implements MembersInjector<IgnoreScreenBrightnessMode> {
  private final MembersInjector<ScreenBrightnessModeSetting> settingInjector;
  private final Provider<UserSettingsChangePublisher> publisherProvider;

  public IgnoreScreenBrightnessMode_MembersInjector(MembersInjector<ScreenBrightnessModeSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    // These checks only run when assertions are enabled; otherwise a null is stored and fails on
    // first use.
    assert settingInjector != null;
    this.settingInjector = settingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreScreenBrightnessMode instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go in first, so they are already set when the subclass field is assigned.
    this.settingInjector.injectMembers(instance);
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreScreenBrightnessMode> create(MembersInjector<ScreenBrightnessModeSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    return new IgnoreScreenBrightnessMode_MembersInjector(settingInjector, publisherProvider);
  }
}
