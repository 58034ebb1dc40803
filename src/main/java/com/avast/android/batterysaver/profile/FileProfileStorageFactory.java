package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Each get() builds a new FileProfileStorage from the provided directory; this factory keeps no
 * instance.
 */
public final class FileProfileStorageFactory implements Factory<FileProfileStorage>  {
  private final Provider<File> fileProvider;

  public FileProfileStorageFactory(Provider<File> fileProvider) {  
    assert fileProvider != null;
    this.fileProvider = fileProvider;
  }

  @Override
  public FileProfileStorage get() {  
    return new FileProfileStorage(
        fileProvider.get());
  }

  public static Factory<FileProfileStorage> create(Provider<File> fileProvider) {  
    return new FileProfileStorageFactory(fileProvider);
  }
}
