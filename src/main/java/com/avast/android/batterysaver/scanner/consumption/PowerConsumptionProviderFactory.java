package com.avast.android.batterysaver.scanner.consumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the module's provideHardwareUsageEvaluator, so HardwareUsageEvaluator is served from a
 * HardwareUsageEvaluatorImpl.
 */
public final class PowerConsumptionProviderFactory implements Factory<HardwareUsageEvaluator> {
  private final PowerConsumptionModule module;
  private final Provider<HardwareUsageEvaluatorImpl> provider;

  public PowerConsumptionProviderFactory(PowerConsumptionModule module, Provider<HardwareUsageEvaluatorImpl> provider) {  
    // Asserts run only when JVM assertions are enabled. Otherwise a null is stored here and fails
    // at get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public HardwareUsageEvaluator get() {  
    // If the module returns null, this throws NullPointerException with the message below instead
    // of injecting null.
    return Preconditions.checkNotNull(
        module.provideHardwareUsageEvaluator(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HardwareUsageEvaluator> create(PowerConsumptionModule module, Provider<HardwareUsageEvaluatorImpl> provider) {  
    return new PowerConsumptionProviderFactory(module, provider);
  }
}
