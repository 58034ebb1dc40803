package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that caches nothing: every get() builds a new ProfileLoaderHelper from whatever
 * both providers return at that moment.
 */
public final class ProfileLoaderHelper_Factory implements Factory<ProfileLoaderHelper> {
  private final Provider<ProfileStorage> profileStorageProvider;
  private final Provider<BuiltInProfileFactory> builtInProfileFactoryProvider;

  public ProfileLoaderHelper_Factory(Provider<ProfileStorage> profileStorageProvider, Provider<BuiltInProfileFactory> builtInProfileFactoryProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and only
    // fails with a NullPointerException in get().
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert builtInProfileFactoryProvider != null;
    this.builtInProfileFactoryProvider = builtInProfileFactoryProvider;
  }

  @Override
  public ProfileLoaderHelper get() {  
    return new ProfileLoaderHelper(profileStorageProvider.get(), builtInProfileFactoryProvider.get());  }

  public static Factory<ProfileLoaderHelper> create(Provider<ProfileStorage> profileStorageProvider, Provider<BuiltInProfileFactory> builtInProfileFactoryProvider) {
    return new ProfileLoaderHelper_Factory(profileStorageProvider, builtInProfileFactoryProvider);
  }
}
