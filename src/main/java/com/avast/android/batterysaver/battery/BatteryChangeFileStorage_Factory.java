package com.avast.android.batterysaver.battery;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Builds a new BatteryChangeFileStorage on every get(), with no caching.
 */
public final class BatteryChangeFileStorage_Factory implements Factory<BatteryChangeFileStorage> {
  private final Provider<File> filesProvider;

  public BatteryChangeFileStorage_Factory(Provider<File> filesProvider) {  
    assert filesProvider != null;
    this.filesProvider = filesProvider;
  }

  @Override
  public BatteryChangeFileStorage get() {  
    // The files directory is fetched from the provider each time, so each instance uses the
    // current value.
    return new BatteryChangeFileStorage(filesProvider.get());
  }

  public static Factory<BatteryChangeFileStorage> create(Provider<File> filesProvider) {  
      return new BatteryChangeFileStorage_Factory(filesProvider);
  }
}
