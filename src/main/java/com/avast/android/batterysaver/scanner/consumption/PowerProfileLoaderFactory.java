package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the module's provideProfileReader, so PowerProfileLoader is served from an
 * XmlPowerProfileReader.
 */
public final class PowerProfileLoaderFactory implements Factory<PowerProfileLoader> {
  private final PowerConsumptionModule module;
  private final Provider<XmlPowerProfileReader> provider;

  public PowerProfileLoaderFactory(PowerConsumptionModule module, Provider<XmlPowerProfileReader> provider) {  
    // Asserts run only when JVM assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public PowerProfileLoader get() {  
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideProfileReader(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerProfileLoader> create(PowerConsumptionModule module, Provider<XmlPowerProfileReader> provider) {  
    return new PowerProfileLoaderFactory(module, provider);
  }
}
