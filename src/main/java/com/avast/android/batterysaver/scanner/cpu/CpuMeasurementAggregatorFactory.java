package com.avast.android.batterysaver.scanner.cpu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts provideCpuMeasurementAggregator, which takes no dependencies.
 */
public final class CpuMeasurementAggregatorFactory implements Factory<CpuMeasurementAggregator> {
  private final CpuMeasurementModule module;

  public CpuMeasurementAggregatorFactory(CpuMeasurementModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override public CpuMeasurementAggregator get() {  
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideCpuMeasurementAggregator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CpuMeasurementAggregator> create(CpuMeasurementModule module) {  
    return new CpuMeasurementAggregatorFactory(module);
  }
}
