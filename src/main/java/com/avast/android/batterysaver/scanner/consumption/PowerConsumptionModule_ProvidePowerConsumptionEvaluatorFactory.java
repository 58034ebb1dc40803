package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The module method picks the binding; a new local evaluator, with its profile and battery read,
 * is built on every get().
 */
public final class PowerConsumptionModule_ProvidePowerConsumptionEvaluatorFactory implements Factory<PowerConsumptionEvaluator> {
  private final PowerConsumptionModule module;
  private final Provider<LocalPowerConsumptionEvaluator> localEvaluatorProvider;

  @Override
  public PowerConsumptionEvaluator get() {
    return provideInstance();
  }

  public PowerConsumptionModule_ProvidePowerConsumptionEvaluatorFactory(PowerConsumptionModule module, Provider<LocalPowerConsumptionEvaluator> localEvaluatorProvider) {
    assert module != null;
    this.module = module;
    assert localEvaluatorProvider != null;
    this.localEvaluatorProvider = localEvaluatorProvider;
  }

  public PowerConsumptionEvaluator provideInstance() {
    PowerConsumptionEvaluator proxyInstance = module.providePowerConsumptionEvaluator(localEvaluatorProvider.get());
    // A null from the module fails here with NullPointerException instead of being passed to an
    // injection site.
    if (proxyInstance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyInstance;
  }

  public static Factory<PowerConsumptionEvaluator> create(PowerConsumptionModule module, Provider<LocalPowerConsumptionEvaluator> localEvaluatorProvider) {
    return new PowerConsumptionModule_ProvidePowerConsumptionEvaluatorFactory(module, localEvaluatorProvider);
  }
}
