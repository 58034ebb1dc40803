package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The module method picks the binding; the local evaluator is built on every get(), whether or not
 * the module returns it.
 */
public final class PowerConsumptionModule_ProvideHardwareUsageEvaluatorFactory implements Factory<HardwareUsageEvaluator> {
  private final PowerConsumptionModule module;
  private final Provider<LocalHardwareUsageEvaluator> localEvaluatorProvider;

  @Override
  public HardwareUsageEvaluator get() {
    return provideInstance();
  }

  public PowerConsumptionModule_ProvideHardwareUsageEvaluatorFactory(PowerConsumptionModule module, Provider<LocalHardwareUsageEvaluator> localEvaluatorProvider) {
    assert module != null;
    this.module = module;
    assert localEvaluatorProvider != null;
    this.localEvaluatorProvider = localEvaluatorProvider;
  }

  public HardwareUsageEvaluator provideInstance() {
    HardwareUsageEvaluator proxyInstance = module.provideHardwareUsageEvaluator(localEvaluatorProvider.get());
    // A null from the module fails here with NullPointerException instead of being passed to an
    // injection site.
    if (proxyInstance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyInstance;
  }

  public static Factory<HardwareUsageEvaluator> create(PowerConsumptionModule module, Provider<LocalHardwareUsageEvaluator> localEvaluatorProvider) {
    return new PowerConsumptionModule_ProvideHardwareUsageEvaluatorFactory(module, localEvaluatorProvider);
  }
}
