package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProfileSettingsSyncer on every get().
 */
public final class ProfileFactory implements Factory<ProfileSettingsSyncer> {
  private final Provider<ActiveProfileManager> activeProfileManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileFactory(
      Provider<ActiveProfileManager> activeProfileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // Asserts are checked only when assertions are enabled.
    assert activeProfileManagerProvider != null;
    this.activeProfileManagerProvider = activeProfileManagerProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileSettingsSyncer get() {
    // Each call takes fresh values from both providers, so no instance is shared.
    return new ProfileSettingsSyncer(
        activeProfileManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static Factory<ProfileSettingsSyncer> create(
      Provider<ActiveProfileManager> activeProfileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileFactory(activeProfileManagerProvider, profileRepositoryProvider);
  }
}
