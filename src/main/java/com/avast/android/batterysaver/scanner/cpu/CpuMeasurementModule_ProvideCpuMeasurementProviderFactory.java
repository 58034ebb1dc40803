package com.avast.android.batterysaver.scanner.cpu;

import com.avast.android.batterysaver.scanner.cpu.measurement.CpuMeasurementProvider;
import com.avast.android.batterysaver.scanner.cpu.measurement.JiffMeasurementSetProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes a JiffMeasurementSetProvider to the module, which decides which CpuMeasurementProvider is
 * exposed.
 */
public final class CpuMeasurementModule_ProvideCpuMeasurementProviderFactory
    implements Factory<CpuMeasurementProvider> {
  private final CpuMeasurementModule module;
  private final Provider<JiffMeasurementSetProvider> provider;

  public CpuMeasurementModule_ProvideCpuMeasurementProviderFactory(
      CpuMeasurementModule module, Provider<JiffMeasurementSetProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CpuMeasurementProvider get() {
    // provider.get() is called on every request, so the module receives whatever instance that
    // provider yields each time.
    CpuMeasurementProvider provided = module.provideCpuMeasurementProvider(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CpuMeasurementProvider> create(
      CpuMeasurementModule module, Provider<JiffMeasurementSetProvider> provider) {
    return new CpuMeasurementModule_ProvideCpuMeasurementProviderFactory(module, provider);
  }
}
