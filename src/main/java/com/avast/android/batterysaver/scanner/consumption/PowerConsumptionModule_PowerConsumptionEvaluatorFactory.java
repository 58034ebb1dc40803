/*
 * Dagger factory for PowerConsumptionEvaluator. Each get() takes a
 * BatteryAwarePowerConsumptionEvaluator from its provider, passes it to the module's
 * provideConsumptionEvaluator and returns the result. A null result becomes a NullPointerException
 * with the given message. Nothing is cached, so every get() asks the provider and the module
 * again.
 */
package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PowerConsumptionEvaluator by passing a BatteryAwarePowerConsumptionEvaluator to module.provideConsumptionEvaluator.
 */
public final class PowerConsumptionModule_PowerConsumptionEvaluatorFactory implements Factory<PowerConsumptionEvaluator> {
  private final PowerConsumptionModule module;

  private final Provider<BatteryAwarePowerConsumptionEvaluator> evaluatorProvider;

  public PowerConsumptionModule_PowerConsumptionEvaluatorFactory(PowerConsumptionModule module, Provider<BatteryAwarePowerConsumptionEvaluator> evaluatorProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
  }

  @Override
  public PowerConsumptionEvaluator get() {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideConsumptionEvaluator(evaluatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerConsumptionEvaluator> create(PowerConsumptionModule module, Provider<BatteryAwarePowerConsumptionEvaluator> evaluatorProvider) {
    return new PowerConsumptionModule_PowerConsumptionEvaluatorFactory(module, evaluatorProvider);
  }
}
