package com.avast.android.batterysaver.device.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the SnapshotStorage binding by passing a SnapshotFileStorage through the module's
 * method.
 */
public final class SnapshotModule_ProvideSnapshotStorageFactory implements Factory<SnapshotStorage> {
  private final SnapshotModule module;
  private final Provider<SnapshotFileStorage> fileStorageProvider;

  public SnapshotModule_ProvideSnapshotStorageFactory(SnapshotModule module, Provider<SnapshotFileStorage> fileStorageProvider) {  
    assert module != null;
    this.module = module;
    assert fileStorageProvider != null;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public SnapshotStorage get() {  
    SnapshotStorage result = module.provideSnapshotStorage(fileStorageProvider.get());
    // The non-@Nullable rule applies here too: a null result fails immediately instead of being
    // injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SnapshotStorage> create(SnapshotModule module, Provider<SnapshotFileStorage> fileStorageProvider) {  
      return new SnapshotModule_ProvideSnapshotStorageFactory(module, fileStorageProvider);
  }
}
