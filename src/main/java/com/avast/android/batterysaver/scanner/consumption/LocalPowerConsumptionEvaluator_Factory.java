package com.avast.android.batterysaver.scanner.consumption;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() makes a new evaluator, so getPowerProfile is called and the battery info read again
 * every time.
 */
public final class LocalPowerConsumptionEvaluator_Factory implements Factory<LocalPowerConsumptionEvaluator> {
  private final Provider<Context> contextProvider;
  private final Provider<PowerProfileProvider> powerProfileProviderProvider;
  private final Provider<HardwareUsageEvaluator> hardwareUsageEvaluatorProvider;

  @Override
  public LocalPowerConsumptionEvaluator get() {
    return createInstance();
  }

  public LocalPowerConsumptionEvaluator_Factory(Provider<Context> contextProvider, Provider<PowerProfileProvider> powerProfileProviderProvider, Provider<HardwareUsageEvaluator> hardwareUsageEvaluatorProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails later inside
    // createInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert powerProfileProviderProvider != null;
    this.powerProfileProviderProvider = powerProfileProviderProvider;
    assert hardwareUsageEvaluatorProvider != null;
    this.hardwareUsageEvaluatorProvider = hardwareUsageEvaluatorProvider;
  }

  public LocalPowerConsumptionEvaluator createInstance() {
    return new LocalPowerConsumptionEvaluator(contextProvider.get(), powerProfileProviderProvider.get(), hardwareUsageEvaluatorProvider.get());
  }

  public static Factory<LocalPowerConsumptionEvaluator> create(Provider<Context> contextProvider, Provider<PowerProfileProvider> powerProfileProviderProvider, Provider<HardwareUsageEvaluator> hardwareUsageEvaluatorProvider) {
    return new LocalPowerConsumptionEvaluator_Factory(contextProvider, powerProfileProviderProvider, hardwareUsageEvaluatorProvider);
  }
}
