package com.avast.android.batterysaver.device.settings;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Builds a new SnapshotFileStorage on every get(), using the directory from the provider. Any
 * sharing depends on the binding's scope.
 */
public final class SnapshotFileStorage_Factory implements Factory<SnapshotFileStorage> {
  private final Provider<File> fileProvider;

  public SnapshotFileStorage_Factory(Provider<File> fileProvider) {  
    assert fileProvider != null;
    this.fileProvider = fileProvider;
  }

  @Override
  public SnapshotFileStorage get() {  
    return new SnapshotFileStorage(fileProvider.get());
  }

  public static Factory<SnapshotFileStorage> create(Provider<File> fileProvider) {  
      return new SnapshotFileStorage_Factory(fileProvider);
  }
}
