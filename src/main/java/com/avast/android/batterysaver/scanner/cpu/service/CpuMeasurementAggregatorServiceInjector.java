package com.avast.android.batterysaver.scanner.cpu.service;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementAggregator;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CpuMeasurementAggregatorServiceInjector implements MembersInjector<CpuMeasurementAggregatorIntentService> {
  private final Provider<BatteryStatsSettings> settingsProvider;
  private final Provider<CpuMeasurementAggregator> cpuAggregatorProvider;
  private final Provider<BatterySaverDbHelper> databaseHelperProvider;
  private final Provider<AppInfoDao> appInfoDaoProvider;
  private final Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;

  public CpuMeasurementAggregatorServiceInjector(Provider<BatteryStatsSettings> settingsProvider, Provider<CpuMeasurementAggregator> cpuAggregatorProvider, Provider<BatterySaverDbHelper> databaseHelperProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider) {  
    // Asserts run only when JVM assertions are enabled. Otherwise a null provider fails in
    // injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert cpuAggregatorProvider != null;
    this.cpuAggregatorProvider = cpuAggregatorProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert appInfoDaoProvider != null;
    this.appInfoDaoProvider = appInfoDaoProvider;
    assert cpuMeasurementDaoProvider != null;
    this.cpuMeasurementDaoProvider = cpuMeasurementDaoProvider;
  }

  @Override
  public void injectMembers(CpuMeasurementAggregatorIntentService instance) {  
    // Fails fast on a null service rather than with an error on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection. Whether that yields a shared or fresh instance
    // depends on its scope.
    instance.mSecureSettings = settingsProvider.get();
    instance.mCpuMeasurementAggregator = cpuAggregatorProvider.get();
    instance.mDatabaseHelper = databaseHelperProvider.get();
    instance.mAppInfoDao = appInfoDaoProvider.get();
    instance.mCpuMeasurementDao = cpuMeasurementDaoProvider.get();
  }

  public static MembersInjector<CpuMeasurementAggregatorIntentService> create(Provider<BatteryStatsSettings> settingsProvider, Provider<CpuMeasurementAggregator> cpuAggregatorProvider, Provider<BatterySaverDbHelper> databaseHelperProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider) {  
    return new CpuMeasurementAggregatorServiceInjector(settingsProvider, cpuAggregatorProvider, databaseHelperProvider, appInfoDaoProvider, cpuMeasurementDaoProvider);
  }
}
