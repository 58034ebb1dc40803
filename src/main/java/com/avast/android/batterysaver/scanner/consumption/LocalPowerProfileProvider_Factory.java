package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * New provider per get(); parsing happens only later, when getPowerProfile is called.
 */
public final class LocalPowerProfileProvider_Factory implements Factory<LocalPowerProfileProvider> {
  private final Provider<PowerProfileParser> parserProvider;

  @Override
  public LocalPowerProfileProvider get() {
    return createInstance();
  }

  public LocalPowerProfileProvider_Factory(Provider<PowerProfileParser> parserProvider) {
    assert parserProvider != null;
    this.parserProvider = parserProvider;
  }

  public LocalPowerProfileProvider createInstance() {
    return new LocalPowerProfileProvider(parserProvider.get());
  }

  public static Factory<LocalPowerProfileProvider> create(Provider<PowerProfileParser> parserProvider) {
    return new LocalPowerProfileProvider_Factory(parserProvider);
  }
}
