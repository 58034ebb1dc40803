package com.avast.android.taskkiller.scanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_ProvideScannerFactory implements Factory<Scanner> {
  private final ScannerModule module;

  private final Provider<ScannerImpl> provider;

  public ScannerModule_ProvideScannerFactory(ScannerModule module, Provider<ScannerImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Passes the ScannerImpl through ScannerModule.provideScanner. If the module returns null, a
   * NullPointerException is thrown, because the binding is not nullable.
   */
  @Override
  public Scanner get() {
    return Preconditions.checkNotNull(
        module.provideScanner(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scanner> create(ScannerModule module, Provider<ScannerImpl> provider) {
    return new ScannerModule_ProvideScannerFactory(module, provider);
  }
}
