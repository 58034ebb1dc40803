package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the PowerProfileParser binding by handing a FrameworkPowerProfileParser to the module
 * method on every get().
 */
public final class PowerConsumptionModule_ProvidePowerProfileParserFactory
    implements Factory<PowerProfileParser> {
  private final PowerConsumptionModule module;
  private final Provider<FrameworkPowerProfileParser> provider;

  public PowerConsumptionModule_ProvidePowerProfileParserFactory(
      PowerConsumptionModule module, Provider<FrameworkPowerProfileParser> provider) {
    // These checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PowerProfileParser get() {
    PowerProfileParser provided = module.providePowerProfileParser(provider.get());
    // A null result is rejected, because consumers of this binding are not prepared for null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PowerProfileParser> create(
      PowerConsumptionModule module, Provider<FrameworkPowerProfileParser> provider) {
    return new PowerConsumptionModule_ProvidePowerProfileParserFactory(module, provider);
  }
}
