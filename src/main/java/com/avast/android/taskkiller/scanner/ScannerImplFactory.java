package com.avast.android.taskkiller.scanner;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ScannerImpl from the provided Context; no instance is cached here.
 */
public final class ScannerImplFactory implements Factory<ScannerImpl> {
  private final Provider<Context> contextProvider;

  public ScannerImplFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScannerImpl get() {
    return new ScannerImpl(contextProvider.get());
  }

  public static Factory<ScannerImpl> create(Provider<Context> contextProvider) {
    return new ScannerImplFactory(contextProvider);
  }
}
