package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.device.settings.toggle.AutoSynchronizationSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IgnoreAutoSynchronization's fields: those inherited from AutoSynchronizationSetting first,
 * then the change publisher.
 */
public final class IgnoreAutoSynchronization_MembersInjector implements MembersInjector<IgnoreAutoSynchronization> {
  private final MembersInjector<AutoSynchronizationSetting> settingInjector;
  private final Provider<UserSettingsChangePublisher> publisherProvider;

  public IgnoreAutoSynchronization_MembersInjector(MembersInjector<AutoSynchronizationSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    // These checks only run when assertions are enabled; otherwise a null is stored and fails on
    // first use.
    assert settingInjector != null;
    this.settingInjector = settingInjector;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(IgnoreAutoSynchronization instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go in first, so they are already set when the subclass field is assigned.
    this.settingInjector.injectMembers(instance);
    // The provider is asked again on every injection.
    instance.mUserSettingsChangePublisher = publisherProvider.get();
  }

  public static MembersInjector<IgnoreAutoSynchronization> create(MembersInjector<AutoSynchronizationSetting> settingInjector, Provider<UserSettingsChangePublisher> publisherProvider) {    
    return new IgnoreAutoSynchronization_MembersInjector(settingInjector, publisherProvider);
  }
}
