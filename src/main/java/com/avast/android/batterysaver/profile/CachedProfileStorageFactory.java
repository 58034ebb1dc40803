package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new CachedProfileStorage; this factory keeps no instance.
 */
public final class CachedProfileStorageFactory implements Factory<CachedProfileStorage>  {
  private final Provider<FileProfileStorage> storageProvider;

  public CachedProfileStorageFactory(Provider<FileProfileStorage> storageProvider) {  
    // Checked only when assertions are enabled.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public CachedProfileStorage get() {  
    return new CachedProfileStorage(
        storageProvider.get());
  }

  public static Factory<CachedProfileStorage> create(Provider<FileProfileStorage> storageProvider) {  
    return new CachedProfileStorageFactory(storageProvider);
  }
}
