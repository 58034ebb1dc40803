package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.value.ScreenTimeoutSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IgnoreScreenTimeout's fields: those inherited from ScreenTimeoutSetting first, then the
 * change publisher.
 */
public final class IgnoreScreenTimeout_MembersInjector implements MembersInjector<IgnoreScreenTimeout> {
  private final MembersInjector<ScreenTimeoutSetting> settingInjector;
  private final Provider<UserSettingsChangePublisher> publisherProvider;

  public IgnoreScreenTimeout_MembersInjector(MembersInjector<ScreenTimeoutSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    // These checks only run when assertions are enabled; otherwise a null is stored and fails on
    // first use.
    assert settingInjector != null;
    this.settingInjector = settingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreScreenTimeout instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go in first, so they are set before the subclass field.
    this.settingInjector.injectMembers(instance);
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreScreenTimeout> create(MembersInjector<ScreenTimeoutSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    return new IgnoreScreenTimeout_MembersInjector(settingInjector, publisherProvider);
  }
}
