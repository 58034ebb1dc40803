package com.avast.android.batterysaver.subscriber;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Builds a new BusLogger on every get() or newInstance(); this class keeps no instance.
 */
public final class BusLogger_Factory implements Factory<BusLogger> {
  private final Provider<File> fileProvider;
  private final Provider<Boolean> enabledProvider;

  @SuppressWarnings("unchecked")
  @Override
  public BusLogger get() {
    return new BusLogger(fileProvider.get(), enabledProvider.get());  }

  public BusLogger_Factory(Provider<File> fileProvider, Provider<Boolean> enabledProvider) {
      // Asserts check only when assertions are enabled; otherwise a null provider fails at the
      // first get().
      assert fileProvider != null;
      this.fileProvider = fileProvider;
      assert enabledProvider != null;
      this.enabledProvider = enabledProvider;
  }

  public BusLogger newInstance() {
    return new BusLogger(fileProvider.get(), enabledProvider.get());  }

  public static Factory<BusLogger> create(Provider<File> fileProvider, Provider<Boolean> enabledProvider) {
    return new BusLogger_Factory(fileProvider, enabledProvider);
  }
}
