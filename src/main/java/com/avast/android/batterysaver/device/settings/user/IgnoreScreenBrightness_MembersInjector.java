package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.value.ScreenBrightnessSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IgnoreScreenBrightness's fields: those inherited from ScreenBrightnessSetting first, then
 * the change publisher.
 */
public final class IgnoreScreenBrightness_MembersInjector implements MembersInjector<IgnoreScreenBrightness> {
  private final MembersInjector<ScreenBrightnessSetting> settingInjector;
  private final Provider<UserSettingsChangePublisher> publisherProvider;

  public IgnoreScreenBrightness_MembersInjector(MembersInjector<ScreenBrightnessSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    // These checks only run when assertions are enabled; otherwise a null is stored and fails on
    // first use.
    assert settingInjector != null;
    this.settingInjector = settingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreScreenBrightness instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go in first, so they are set before the subclass field.
    this.settingInjector.injectMembers(instance);
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreScreenBrightness> create(MembersInjector<ScreenBrightnessSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    return new IgnoreScreenBrightness_MembersInjector(settingInjector, publisherProvider);
  }
}
