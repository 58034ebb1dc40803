package com.avast.android.batterysaver.scanner.consumption;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryAwarePowerConsumptionEvaluatorFactory implements Factory<BatteryAwarePowerConsumptionEvaluator> {
  private final Provider<Context> contextProvider;

  private final Provider<PowerProfileProvider> powerProfileProvider;

  private final Provider<HardwareUsageEvaluator> usageEvaluatorProvider;

  
  @Override
  public BatteryAwarePowerConsumptionEvaluator get() {
  	return createEvaluator();
  }


  public BatteryAwarePowerConsumptionEvaluatorFactory(Provider<Context> contextProvider, Provider<PowerProfileProvider> powerProfileProvider, Provider<HardwareUsageEvaluator> usageEvaluatorProvider)
    { 
      assert contextProvider != null;
      this.contextProvider = contextProvider;
      assert powerProfileProvider != null;
      this.powerProfileProvider = powerProfileProvider;
      assert usageEvaluatorProvider != null;
      this.usageEvaluatorProvider = usageEvaluatorProvider;
    }


  public BatteryAwarePowerConsumptionEvaluator createEvaluator() {
      return new BatteryAwarePowerConsumptionEvaluator(contextProvider.get(), powerProfileProvider.get(), usageEvaluatorProvider.get());
  }


  public static Factory<BatteryAwarePowerConsumptionEvaluator> create(Provider<Context> contextProvider, Provider<PowerProfileProvider> powerProfileProvider, Provider<HardwareUsageEvaluator> usageEvaluatorProvider) {   
    return new BatteryAwarePowerConsumptionEvaluatorFactory(contextProvider, powerProfileProvider, usageEvaluatorProvider);
  }
}
