package com.avast.android.batterysaver.battery;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Delegates to BatteryModule.provideBatteryChangeStorageDir on every get(). The directory is not
 * cached here.
 */
public final class BatteryFileFactory implements Factory<File> {
  private final BatteryModule batteryModule;

  private final Provider<Context> contextProvider;

  public BatteryFileFactory(BatteryModule batteryModule, Provider<Context> contextProvider) {
    assert batteryModule != null;
    this.batteryModule = batteryModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFile();
  }

  public File provideFile() {
    // A null from the module becomes a NullPointerException with this message, so null is never
    // injected.
    return Preconditions.checkNotNull(batteryModule.provideBatteryChangeStorageDir(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(BatteryModule batteryModule, Provider<Context> contextProvider) {
    return new BatteryFileFactory(batteryModule, contextProvider);
  }
}
