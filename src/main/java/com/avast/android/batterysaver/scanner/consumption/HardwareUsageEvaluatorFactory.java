package com.avast.android.batterysaver.scanner.consumption;

import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a new HardwareUsageEvaluatorImpl on every get() from the three DAO
 * providers.
 */
public final class HardwareUsageEvaluatorFactory implements Factory<HardwareUsageEvaluatorImpl> {
  private final Provider<AppInfoDao> appInfoDaoProvider;

  private final Provider<CpuMeasurementDao> cpuDaoProvider;

  private final Provider<RadioMeasurementDao> radioDaoProvider;

  
  @Override
  public HardwareUsageEvaluatorImpl get() {
  	return createEvaluator();
  }


  public HardwareUsageEvaluatorFactory(Provider<AppInfoDao> appInfoDaoProvider, Provider<CpuMeasurementDao> cpuDaoProvider, Provider<RadioMeasurementDao> radioDaoProvider)
    { 
      // These asserts run only with JVM assertions enabled.
      assert appInfoDaoProvider != null;
      this.appInfoDaoProvider = appInfoDaoProvider;
      assert cpuDaoProvider != null;
      this.cpuDaoProvider = cpuDaoProvider;
      assert radioDaoProvider != null;
      this.radioDaoProvider = radioDaoProvider;
    }


  public HardwareUsageEvaluatorImpl createEvaluator() {
      return new HardwareUsageEvaluatorImpl(appInfoDaoProvider.get(), cpuDaoProvider.get(), radioDaoProvider.get());
  }


  public static Factory<HardwareUsageEvaluatorImpl> create(Provider<AppInfoDao> appInfoDaoProvider, Provider<CpuMeasurementDao> cpuDaoProvider, Provider<RadioMeasurementDao> radioDaoProvider) {   
    return new HardwareUsageEvaluatorFactory(appInfoDaoProvider, cpuDaoProvider, radioDaoProvider);
  }
}
