package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.toggle.VibrationRingerSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IgnoreVibrationRinger's fields: those inherited from VibrationRingerSetting first, then
 * the change publisher.
 */
public final class IgnoreVibrationRinger_MembersInjector implements MembersInjector<IgnoreVibrationRinger> {
  private final MembersInjector<VibrationRingerSetting> settingInjector;
  private final Provider<UserSettingsChangePublisher> publisherProvider;

  public IgnoreVibrationRinger_MembersInjector(MembersInjector<VibrationRingerSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    // These checks only run when assertions are enabled; otherwise a null is stored and fails on
    // first use.
    assert settingInjector != null;
    this.settingInjector = settingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreVibrationRinger instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go in first, so they are already set when the publisher is assigned.
    this.settingInjector.injectMembers(instance);
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreVibrationRinger> create(MembersInjector<VibrationRingerSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    return new IgnoreVibrationRinger_MembersInjector(settingInjector, publisherProvider);
  }
}
