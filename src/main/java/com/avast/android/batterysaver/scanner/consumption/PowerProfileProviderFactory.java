package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the module's provideProfileProvider, so PowerProfileProvider is served from a
 * DefaultPowerProfileProvider.
 */
public final class PowerProfileProviderFactory implements Factory<PowerProfileProvider> {
  private final PowerConsumptionModule module;
  private final Provider<DefaultPowerProfileProvider> provider;

  public PowerProfileProviderFactory(PowerConsumptionModule module, Provider<DefaultPowerProfileProvider> provider) {  
    // Asserts run only when JVM assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public PowerProfileProvider get() {  
    // If the module returns null, this throws NullPointerException with the message below instead
    // of injecting null.
    return Preconditions.checkNotNull(
        module.provideProfileProvider(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerProfileProvider> create(PowerConsumptionModule module, Provider<DefaultPowerProfileProvider> provider) {  
    return new PowerProfileProviderFactory(module, provider);
  }
}
