package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the PowerProfileProvider binding by passing a LocalPowerProfileProvider to the module
 * method on every get().
 */
public final class PowerConsumptionModule_ProvidePowerProfileManagerFactory
    implements Factory<PowerProfileProvider> {
  private final PowerConsumptionModule module;
  private final Provider<LocalPowerProfileProvider> provider;

  public PowerConsumptionModule_ProvidePowerProfileManagerFactory(
      PowerConsumptionModule module, Provider<LocalPowerProfileProvider> provider) {
    // Assert statements run only with assertions enabled, so without them a null argument is not
    // rejected here.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PowerProfileProvider get() {
    PowerProfileProvider provided = module.providePowerProfileManager(provider.get());
    // The binding is not marked @Nullable, so a null from the module is turned into an immediate
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PowerProfileProvider> create(
      PowerConsumptionModule module, Provider<LocalPowerProfileProvider> provider) {
    return new PowerConsumptionModule_ProvidePowerProfileManagerFactory(module, provider);
  }
}
