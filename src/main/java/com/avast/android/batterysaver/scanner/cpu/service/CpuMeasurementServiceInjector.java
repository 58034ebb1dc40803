package com.avast.android.batterysaver.scanner.cpu.service;

import com.avast.android.batterysaver.core.ProcessSource;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementAggregator;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CpuMeasurementServiceInjector implements MembersInjector<CpuMeasurementIntentService> {
  private final Provider<BatteryStatsSettings> settingsProvider;
  private final Provider<ProcessSource> cpuProviderProvider;
  private final Provider<CpuMeasurementAggregator> cpuAggregatorProvider;
  private final Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;

  public CpuMeasurementServiceInjector(Provider<BatteryStatsSettings> settingsProvider, Provider<ProcessSource> cpuProviderProvider, Provider<CpuMeasurementAggregator> cpuAggregatorProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider) {  
    // Asserts run only when JVM assertions are enabled. Otherwise a null provider fails in
    // injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert cpuProviderProvider != null;
    this.cpuProviderProvider = cpuProviderProvider;
    assert cpuAggregatorProvider != null;
    this.cpuAggregatorProvider = cpuAggregatorProvider;
    assert cpuMeasurementDaoProvider != null;
    this.cpuMeasurementDaoProvider = cpuMeasurementDaoProvider;
  }

  @Override
  public void injectMembers(CpuMeasurementIntentService instance) {  
    // Fails fast on a null service rather than with an error on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSecureSettings = settingsProvider.get();
    instance.mCpuMeasurementProvider = cpuProviderProvider.get();
    // This must be the same aggregator the aggregation service drains, or samples are never saved.
    instance.mCpuMeasurementAggregator = cpuAggregatorProvider.get();
    instance.mCpuMeasurementDao = cpuMeasurementDaoProvider.get();
  }

  public static MembersInjector<CpuMeasurementIntentService> create(Provider<BatteryStatsSettings> settingsProvider, Provider<ProcessSource> cpuProviderProvider, Provider<CpuMeasurementAggregator> cpuAggregatorProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider) {  
    return new CpuMeasurementServiceInjector(settingsProvider, cpuProviderProvider, cpuAggregatorProvider, cpuMeasurementDaoProvider);
  }
}
