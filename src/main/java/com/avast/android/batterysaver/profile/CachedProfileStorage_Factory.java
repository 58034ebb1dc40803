package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new CachedProfileStorage on each get().
 */
public final class CachedProfileStorage_Factory implements Factory<CachedProfileStorage> {
  private final Provider<ProfileFileStorage> fileStorageProvider;

  public CachedProfileStorage_Factory(Provider<ProfileFileStorage> fileStorageProvider) {
    // Checked only when assertions are enabled.
    assert fileStorageProvider != null;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public CachedProfileStorage get() {
    return new CachedProfileStorage(fileStorageProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<CachedProfileStorage> create(
      Provider<ProfileFileStorage> fileStorageProvider) {
    return new CachedProfileStorage_Factory(fileStorageProvider);
  }
}
