package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ProfileSettingsSyncer from the two providers; the component memoizes it.
 */
public final class ProfileSettingsSyncerFactory implements Factory<ProfileSettingsSyncer> {
  private final Provider<ActiveProfileManager> storageProvider;

  private final Provider<ProfileRepository> profileLoaderProvider;

  public ProfileSettingsSyncerFactory(Provider<ActiveProfileManager> storageProvider, Provider<ProfileRepository> profileLoaderProvider) {
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
  }

  @Override
  public ProfileSettingsSyncer get() {
    return new ProfileSettingsSyncer(storageProvider.get(), profileLoaderProvider.get());
  }

  public static Factory<ProfileSettingsSyncer> create(Provider<ActiveProfileManager> storageProvider, Provider<ProfileRepository> profileLoaderProvider) {
    return new ProfileSettingsSyncerFactory(storageProvider, profileLoaderProvider);
  }
}
