package com.avast.android.batterysaver.scanner.cpu.service;

import android.app.IntentService;

import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementAggregator;
import com.avast.android.batterysaver.scanner.cpu.measurement.CpuMeasurementProvider;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects settings, the measurement provider, the aggregator and the CPU measurement DAO into
 * CpuMeasurementIntentService, after its IntentService members.
 */
public final class CpuMeasurementIntentService_MembersInjector implements MembersInjector<CpuMeasurementIntentService> {
  private final MembersInjector<IntentService> parentInjector;
  private final Provider<Settings> settingsProvider;
  private final Provider<CpuMeasurementProvider> measurementProviderProvider;
  private final Provider<CpuMeasurementAggregator> aggregatorProvider;
  private final Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;

  public CpuMeasurementIntentService_MembersInjector(MembersInjector<IntentService> parentInjector, Provider<Settings> settingsProvider, Provider<CpuMeasurementProvider> measurementProviderProvider, Provider<CpuMeasurementAggregator> aggregatorProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider) {
    // Null checks here are assertions and are skipped unless assertions are enabled, so a null
    // provider can slip through until injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert measurementProviderProvider != null;
    this.measurementProviderProvider = measurementProviderProvider;
    assert aggregatorProvider != null;
    this.aggregatorProvider = aggregatorProvider;
    assert cpuMeasurementDaoProvider != null;
    this.cpuMeasurementDaoProvider = cpuMeasurementDaoProvider;
  }

  @Override
  public void injectMembers(CpuMeasurementIntentService instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If a provider throws, the fields before it are already
    // set and the ones after it stay unset.
    parentInjector.injectMembers(instance);
    instance.mSettings = settingsProvider.get();
    instance.mCpuMeasurementProvider = measurementProviderProvider.get();
    instance.mCpuMeasurementAggregator = aggregatorProvider.get();
    instance.mCpuMeasurementDao = cpuMeasurementDaoProvider.get();
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static MembersInjector<CpuMeasurementIntentService> create(MembersInjector<IntentService> parentInjector, Provider<Settings> settingsProvider, Provider<CpuMeasurementProvider> measurementProviderProvider, Provider<CpuMeasurementAggregator> aggregatorProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider) {  
      return new CpuMeasurementIntentService_MembersInjector(parentInjector, settingsProvider, measurementProviderProvider, aggregatorProvider, cpuMeasurementDaoProvider);
  }
}
