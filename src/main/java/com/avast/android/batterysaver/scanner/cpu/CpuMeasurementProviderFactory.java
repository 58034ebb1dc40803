package com.avast.android.batterysaver.scanner.cpu;

import com.avast.android.batterysaver.core.ProcessCpuMonitor;
import com.avast.android.batterysaver.core.ProcessSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts provideCpuMeasurementProvider, so ProcessSource is served from a ProcessCpuMonitor.
 */
public final class CpuMeasurementProviderFactory implements Factory<ProcessSource> {
  private final CpuMeasurementModule module;
  private final Provider<ProcessCpuMonitor> provider;

  public CpuMeasurementProviderFactory(CpuMeasurementModule module, Provider<ProcessCpuMonitor> provider) {  
    // Asserts run only when JVM assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public ProcessSource get() {  
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCpuMeasurementProvider(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProcessSource> create(CpuMeasurementModule module, Provider<ProcessCpuMonitor> provider) {  
    return new CpuMeasurementProviderFactory(module, provider);
  }
}
