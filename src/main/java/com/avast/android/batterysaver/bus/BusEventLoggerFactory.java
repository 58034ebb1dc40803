package com.avast.android.batterysaver.bus;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class BusEventLoggerFactory implements Factory<BusEventLogger> {
  private final Provider<File> fileProvider;

  private final Provider<Boolean> enabledProvider;

  public BusEventLoggerFactory(Provider<File> fileProvider, Provider<Boolean> enabledProvider) {
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public BusEventLogger get() {
    // Both values are read once per logger. A later change to the setting reaches only loggers
    // built afterwards.
    return new BusEventLogger(fileProvider.get(), enabledProvider.get());
  }

  public static Factory<BusEventLogger> create(
      Provider<File> fileProvider, Provider<Boolean> enabledProvider) {
    return new BusEventLoggerFactory(fileProvider, enabledProvider);
  }
}
