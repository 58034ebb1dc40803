package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ProfileStorage by passing the cached storage to the module. Every get() asks the module
 * again.
 */
public final class ProfilesModule_ProvideProfileStorageFactory implements Factory<ProfileStorage> {
  private final ProfilesModule module;
  private final Provider<CachedProfileStorage> cachedStorageProvider;

  @Override
  public ProfileStorage get() {
    return provideProfileStorage();
  }

  public ProfilesModule_ProvideProfileStorageFactory(ProfilesModule module, Provider<CachedProfileStorage> cachedStorageProvider) {  
    assert module != null;
    this.module = module;
    assert cachedStorageProvider != null;
    this.cachedStorageProvider = cachedStorageProvider;
  }

  public ProfileStorage provideProfileStorage() {  
    // The cached storage is taken from its provider on each call.
    ProfileStorage result = module.provideProfileStorage(cachedStorageProvider.get());
    // A null from the module fails here at once, because the provider method is not marked
    // @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ProfileStorage> create(ProfilesModule module, Provider<CachedProfileStorage> cachedStorageProvider) {  
    return new ProfilesModule_ProvideProfileStorageFactory(module, cachedStorageProvider);
  }
}
