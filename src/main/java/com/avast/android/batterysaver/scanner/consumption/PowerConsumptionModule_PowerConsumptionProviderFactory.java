/*
 * Dagger factory for HardwareUsageEvaluator. Each get() takes a HardwareUsageEvaluatorImpl from
 * its provider and passes it to the module's provideHardwareUsageEvaluator. It returns the
 * module's answer, and a null answer becomes a NullPointerException with the given message.
 * Nothing is cached, so every call reaches the provider and the module again.
 */
package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HardwareUsageEvaluator by passing a HardwareUsageEvaluatorImpl to module.provideHardwareUsageEvaluator.
 */
public final class PowerConsumptionModule_PowerConsumptionProviderFactory implements Factory<HardwareUsageEvaluator> {
  private final PowerConsumptionModule module;

  private final Provider<HardwareUsageEvaluatorImpl> hardwareUsageEvaluatorImplProvider;

  public PowerConsumptionModule_PowerConsumptionProviderFactory(PowerConsumptionModule module, Provider<HardwareUsageEvaluatorImpl> hardwareUsageEvaluatorImplProvider) {
    // These asserts run only when assertions are enabled; without them, a null argument shows up
    // only once get() is called.
    assert module != null;
    this.module = module;
    assert hardwareUsageEvaluatorImplProvider != null;
    this.hardwareUsageEvaluatorImplProvider = hardwareUsageEvaluatorImplProvider;
  }

  @Override
  public HardwareUsageEvaluator get() {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideHardwareUsageEvaluator(hardwareUsageEvaluatorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HardwareUsageEvaluator> create(PowerConsumptionModule module, Provider<HardwareUsageEvaluatorImpl> hardwareUsageEvaluatorImplProvider) {
    return new PowerConsumptionModule_PowerConsumptionProviderFactory(module, hardwareUsageEvaluatorImplProvider);
  }
}
