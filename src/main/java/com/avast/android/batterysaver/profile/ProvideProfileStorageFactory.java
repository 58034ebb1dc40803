package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the ProfileStorage binding by passing a CachedProfileStorage from the provider to the
 * module.
 */
public final class ProvideProfileStorageFactory implements Factory<ProfileStorage> {
  private final ProfilesModule module;
  private final Provider<CachedProfileStorage> storageProvider;

  public ProvideProfileStorageFactory(ProfilesModule module, Provider<CachedProfileStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public ProfileStorage get() {
    // Throws NullPointerException if the module returns null, because this binding is not declared
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideProfileStorage(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileStorage> create(ProfilesModule module, Provider<CachedProfileStorage> storageProvider) {
    return new ProvideProfileStorageFactory(module, storageProvider);
  }
}
