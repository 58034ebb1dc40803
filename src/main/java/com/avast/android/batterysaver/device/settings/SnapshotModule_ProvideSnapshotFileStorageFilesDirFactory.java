package com.avast.android.batterysaver.device.settings;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Calls the module method on every get() with no caching, because this directory binding has no
 * scope.
 */
public final class SnapshotModule_ProvideSnapshotFileStorageFilesDirFactory implements Factory<File> {
  private final SnapshotModule module;
  private final Provider<Context> contextProvider;

  public SnapshotModule_ProvideSnapshotFileStorageFilesDirFactory(SnapshotModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {  
    File result = module.provideSnapshotFileStorageFilesDir(contextProvider.get());
    // A @Provides method not marked @Nullable must not return null, so a null result becomes an
    // immediate NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<File> create(SnapshotModule module, Provider<Context> contextProvider) {  
      return new SnapshotModule_ProvideSnapshotFileStorageFilesDirFactory(module, contextProvider);
  }
}
