package com.avast.android.batterysaver.app.dev.scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() passes whatever parserProvider returns through the module method.
 */
public final class DevScannerModule_ProvidePowerProfileParserFactory implements Factory<PowerProfileParser> {
  private final DevScannerModule module;
  private final Provider<FrameworkPowerProfileParser> parserProvider;

  public DevScannerModule_ProvidePowerProfileParserFactory(DevScannerModule module, Provider<FrameworkPowerProfileParser> parserProvider) {  
    assert module != null;
    this.module = module;
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  @Override
  public PowerProfileParser get() {  
    PowerProfileParser provided = module.providePowerProfileParser(parserProvider.get());
    // A null from the module method raises NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PowerProfileParser> create(DevScannerModule module, Provider<FrameworkPowerProfileParser> parserProvider) {  
    return new DevScannerModule_ProvidePowerProfileParserFactory(module, parserProvider);
  }
}
