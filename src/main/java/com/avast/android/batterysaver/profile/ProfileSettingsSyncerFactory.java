/*
 * Dagger factory for ProfileSettingsSyncer that resolves the active profile manager and the
 * profile repository from their providers at each get(), not at construction, and passes them to
 * the constructor.
 */
package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ProfileSettingsSyncer from the two providers; the component memoizes it.
 */
public final class ProfileSettingsSyncerFactory implements Factory<ProfileSettingsSyncer> {
  private final Provider<ActiveProfileManager> activeProfileManagerProvider;

  private final Provider<ProfileRepository> profileLoaderProvider;

  public ProfileSettingsSyncerFactory(Provider<ActiveProfileManager> activeProfileManagerProvider, Provider<ProfileRepository> profileLoaderProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert activeProfileManagerProvider != null;
    this.activeProfileManagerProvider = activeProfileManagerProvider;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
  }

  @Override
  public ProfileSettingsSyncer get() {
    // Argument order follows the constructor: manager first, repository second.
    return new ProfileSettingsSyncer(activeProfileManagerProvider.get(), profileLoaderProvider.get());
  }

  public static Factory<ProfileSettingsSyncer> create(Provider<ActiveProfileManager> activeProfileManagerProvider, Provider<ProfileRepository> profileLoaderProvider) {
    return new ProfileSettingsSyncerFactory(activeProfileManagerProvider, profileLoaderProvider);
  }
}
