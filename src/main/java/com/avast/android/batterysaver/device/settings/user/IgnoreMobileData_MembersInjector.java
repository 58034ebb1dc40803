package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.toggle.MobileDataSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IgnoreMobileData's fields: those inherited from MobileDataSetting first, then the change
 * publisher.
 */
public final class IgnoreMobileData_MembersInjector implements MembersInjector<IgnoreMobileData> {
  private final MembersInjector<MobileDataSetting> settingInjector;
  private final Provider<UserSettingsChangePublisher> publisherProvider;

  public IgnoreMobileData_MembersInjector(MembersInjector<MobileDataSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    // These checks only run when assertions are enabled; without them a null is stored and fails
    // later.
    assert settingInjector != null;
    this.settingInjector = settingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreMobileData instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the subclass field.
    this.settingInjector.injectMembers(instance);
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreMobileData> create(MembersInjector<MobileDataSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    return new IgnoreMobileData_MembersInjector(settingInjector, publisherProvider);
  }
}
