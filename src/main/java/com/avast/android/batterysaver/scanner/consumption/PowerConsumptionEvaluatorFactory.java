package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the module's provideConsumptionEvaluator, so PowerConsumptionEvaluator is served from a
 * BatteryAwarePowerConsumptionEvaluator.
 */
public final class PowerConsumptionEvaluatorFactory implements Factory<PowerConsumptionEvaluator> {
  private final PowerConsumptionModule module;
  private final Provider<BatteryAwarePowerConsumptionEvaluator> provider;

  public PowerConsumptionEvaluatorFactory(PowerConsumptionModule module, Provider<BatteryAwarePowerConsumptionEvaluator> provider) {  
    // Asserts run only when JVM assertions are enabled. Otherwise a null is stored and fails later
    // in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public PowerConsumptionEvaluator get() {  
    // Asks the provider first, then lets the module pick the result. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideConsumptionEvaluator(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerConsumptionEvaluator> create(PowerConsumptionModule module, Provider<BatteryAwarePowerConsumptionEvaluator> provider) {  
    return new PowerConsumptionEvaluatorFactory(module, provider);
  }
}
