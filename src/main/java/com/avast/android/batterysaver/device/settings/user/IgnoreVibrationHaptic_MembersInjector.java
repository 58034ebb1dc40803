package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.toggle.VibrationHapticSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IgnoreVibrationHaptic's fields: those inherited from VibrationHapticSetting first, then
 * the change publisher.
 */
public final class IgnoreVibrationHaptic_MembersInjector implements MembersInjector<IgnoreVibrationHaptic> {
  private final MembersInjector<VibrationHapticSetting> settingInjector;
  private final Provider<UserSettingsObserver> publisherProvider;

  public IgnoreVibrationHaptic_MembersInjector(MembersInjector<VibrationHapticSetting> settingInjector, Provider<UserSettingsObserver> publisherProvider) {    
    // These checks only run when assertions are enabled; otherwise a null is stored and fails on
    // first use.
    assert settingInjector != null;
    this.settingInjector = settingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreVibrationHaptic instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go in first, so they are already set when the publisher is assigned.
    this.settingInjector.injectMembers(instance);
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreVibrationHaptic> create(MembersInjector<VibrationHapticSetting> settingInjector, Provider<UserSettingsObserver> publisherProvider) {    
    return new IgnoreVibrationHaptic_MembersInjector(settingInjector, publisherProvider);
  }
}
