package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a new DefaultPowerProfileProvider on every get().
 */
public final class DefaultPowerProfileProviderFactory implements Factory<DefaultPowerProfileProvider> {
  private final Provider<PowerProfileLoader> readerProvider;

  
  @Override
  public DefaultPowerProfileProvider get() {
  	return createProvider();
  }


  public DefaultPowerProfileProviderFactory(Provider<PowerProfileLoader> readerProvider)
    { 
      // Checked only when JVM assertions are enabled.
      assert readerProvider != null;
      this.readerProvider = readerProvider;
    }


  public DefaultPowerProfileProvider createProvider() {
      return new DefaultPowerProfileProvider(readerProvider.get());
  }


  public static Factory<DefaultPowerProfileProvider> create(Provider<PowerProfileLoader> readerProvider) {   
    return new DefaultPowerProfileProviderFactory(readerProvider);
  }
}
