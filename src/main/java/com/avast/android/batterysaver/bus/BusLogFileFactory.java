package com.avast.android.batterysaver.bus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class BusLogFileFactory implements Factory<File> {
  private final BusModule module;

  private final Provider<Context> contextProvider;

  public BusLogFileFactory(BusModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Each get() returns a new File object for the same path in the private log directory.
    return Preconditions.checkNotNull(
        module.provideBusLogFile(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(BusModule module, Provider<Context> contextProvider) {
    return new BusLogFileFactory(module, contextProvider);
  }
}
