package com.avast.android.batterysaver.scanner.cpu;

import dagger.internal.Factory;

/**
 * Asks the module for the aggregator on each get(); this factory keeps no instance of its own.
 */
public final class CpuMeasurementModule_ProvideCpuMeasurementAggregatorFactory
    implements Factory<CpuMeasurementAggregator> {
  private final CpuMeasurementModule module;

  public CpuMeasurementModule_ProvideCpuMeasurementAggregatorFactory(
      CpuMeasurementModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CpuMeasurementAggregator get() {
    CpuMeasurementAggregator provided = module.provideCpuMeasurementAggregator();
    // The module method must not return null, since the binding is not @Nullable.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CpuMeasurementAggregator> create(CpuMeasurementModule module) {
    return new CpuMeasurementModule_ProvideCpuMeasurementAggregatorFactory(module);
  }
}
