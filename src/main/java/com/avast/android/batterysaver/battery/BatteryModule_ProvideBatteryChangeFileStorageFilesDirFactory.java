package com.avast.android.batterysaver.battery;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Each get() calls the module again, passing a Context fetched fresh from its provider.
 */
public final class BatteryModule_ProvideBatteryChangeFileStorageFilesDirFactory implements Factory<File> {
  private final BatteryModule module;

  private final Provider<Context> contextProvider;

  public BatteryModule_ProvideBatteryChangeFileStorageFilesDirFactory(
      BatteryModule module, Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as is.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    File provided =
        module.provideBatteryChangeStorageDir(contextProvider.get());
    // A null directory fails here, at lookup, rather than later where the File is used.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<File> create(
      BatteryModule module, Provider<Context> contextProvider) {
    return new BatteryModule_ProvideBatteryChangeFileStorageFilesDirFactory(
        module, contextProvider);
  }
}
