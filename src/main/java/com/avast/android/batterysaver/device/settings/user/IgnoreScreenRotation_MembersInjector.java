package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.toggle.ScreenRotationSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IgnoreScreenRotation's fields: those inherited from ScreenRotationSetting first, then the
 * change publisher.
 */
public final class IgnoreScreenRotation_MembersInjector implements MembersInjector<IgnoreScreenRotation> {
  private final MembersInjector<ScreenRotationSetting> settingInjector;
  private final Provider<UserSettingsChangePublisher> publisherProvider;

  public IgnoreScreenRotation_MembersInjector(MembersInjector<ScreenRotationSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    // These checks only run when assertions are enabled; otherwise a null is stored and fails on
    // first use.
    assert settingInjector != null;
    this.settingInjector = settingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreScreenRotation instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go in first, so they are set before the subclass field.
    this.settingInjector.injectMembers(instance);
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreScreenRotation> create(MembersInjector<ScreenRotationSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    return new IgnoreScreenRotation_MembersInjector(settingInjector, publisherProvider);
  }
}
