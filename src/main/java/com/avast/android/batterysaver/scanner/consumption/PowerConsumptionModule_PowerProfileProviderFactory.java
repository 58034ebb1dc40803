/*
 * Dagger factory for PowerProfileProvider. Each get() takes a DefaultPowerProfileProvider from its
 * provider, passes it to the module's provideProfileProvider and returns the result. A null result
 * becomes a NullPointerException with the given message. Nothing is cached, so every get() asks
 * the provider and the module again.
 */
package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PowerProfileProvider by passing a DefaultPowerProfileProvider to module.provideProfileProvider.
 */
public final class PowerConsumptionModule_PowerProfileProviderFactory implements Factory<PowerProfileProvider> {
  private final PowerConsumptionModule module;

  private final Provider<DefaultPowerProfileProvider> defaultPowerProfileProvider;

  public PowerConsumptionModule_PowerProfileProviderFactory(PowerConsumptionModule module, Provider<DefaultPowerProfileProvider> defaultPowerProfileProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert defaultPowerProfileProvider != null;
    this.defaultPowerProfileProvider = defaultPowerProfileProvider;
  }

  @Override
  public PowerProfileProvider get() {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideProfileProvider(defaultPowerProfileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerProfileProvider> create(PowerConsumptionModule module, Provider<DefaultPowerProfileProvider> defaultPowerProfileProvider) {
    return new PowerConsumptionModule_PowerProfileProviderFactory(module, defaultPowerProfileProvider);
  }
}
