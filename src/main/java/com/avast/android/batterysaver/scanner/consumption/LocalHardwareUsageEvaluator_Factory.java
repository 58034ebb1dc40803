package com.avast.android.batterysaver.scanner.consumption;

import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new evaluator from whatever DAOs the providers return at that moment;
 * nothing is cached here.
 */
public final class LocalHardwareUsageEvaluator_Factory implements Factory<LocalHardwareUsageEvaluator> {
  private final Provider<AppInfoDao> appInfoDaoProvider;
  private final Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;
  private final Provider<RadioMeasurementDao> radioMeasurementDaoProvider;

  @Override
  public LocalHardwareUsageEvaluator get() {
    return createInstance();
  }

  public LocalHardwareUsageEvaluator_Factory(Provider<AppInfoDao> appInfoDaoProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider, Provider<RadioMeasurementDao> radioMeasurementDaoProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider shows up later as
    // a NullPointerException in createInstance.
    assert appInfoDaoProvider != null;
    this.appInfoDaoProvider = appInfoDaoProvider;
    assert cpuMeasurementDaoProvider != null;
    this.cpuMeasurementDaoProvider = cpuMeasurementDaoProvider;
    assert radioMeasurementDaoProvider != null;
    this.radioMeasurementDaoProvider = radioMeasurementDaoProvider;
  }

  public LocalHardwareUsageEvaluator createInstance() {
    return new LocalHardwareUsageEvaluator(appInfoDaoProvider.get(), cpuMeasurementDaoProvider.get(), radioMeasurementDaoProvider.get());
  }

  public static Factory<LocalHardwareUsageEvaluator> create(Provider<AppInfoDao> appInfoDaoProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider, Provider<RadioMeasurementDao> radioMeasurementDaoProvider) {
    return new LocalHardwareUsageEvaluator_Factory(appInfoDaoProvider, cpuMeasurementDaoProvider, radioMeasurementDaoProvider);
  }
}
