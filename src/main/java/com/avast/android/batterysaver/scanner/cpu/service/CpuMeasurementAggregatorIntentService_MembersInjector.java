package com.avast.android.batterysaver.scanner.cpu.service;

import android.app.IntentService;

import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementAggregator;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of CpuMeasurementAggregatorIntentService, one provider per field,
 * after the IntentService part is handled by the parent injector.
 */
public final class CpuMeasurementAggregatorIntentService_MembersInjector implements MembersInjector<CpuMeasurementAggregatorIntentService> {
  private final MembersInjector<IntentService> parentInjector;
  private final Provider<Settings> settingsProvider;
  private final Provider<CpuMeasurementAggregator> aggregatorProvider;
  private final Provider<BatterySaverDatabaseHelper> databaseHelperProvider;
  private final Provider<AppInfoDao> appInfoDaoProvider;
  private final Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;

  public CpuMeasurementAggregatorIntentService_MembersInjector(MembersInjector<IntentService> parentInjector, Provider<Settings> settingsProvider, Provider<CpuMeasurementAggregator> aggregatorProvider, Provider<BatterySaverDatabaseHelper> databaseHelperProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and fails with a NullPointerException at the first injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert aggregatorProvider != null;
    this.aggregatorProvider = aggregatorProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert appInfoDaoProvider != null;
    this.appInfoDaoProvider = appInfoDaoProvider;
    assert cpuMeasurementDaoProvider != null;
    this.cpuMeasurementDaoProvider = cpuMeasurementDaoProvider;
  }

  @Override
  public void injectMembers(CpuMeasurementAggregatorIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first so the IntentService part is set before the
    // subclass fields. Each get() below runs again on every injection, so whether instances are
    // shared depends on how each provider was bound.
    parentInjector.injectMembers(instance);
    instance.mSettings = settingsProvider.get();
    instance.mCpuMeasurementAggregator = aggregatorProvider.get();
    instance.mDatabaseHelper = databaseHelperProvider.get();
    instance.mAppInfoDao = appInfoDaoProvider.get();
    instance.mCpuMeasurementDao = cpuMeasurementDaoProvider.get();
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static MembersInjector<CpuMeasurementAggregatorIntentService> create(MembersInjector<IntentService> parentInjector, Provider<Settings> settingsProvider, Provider<CpuMeasurementAggregator> aggregatorProvider, Provider<BatterySaverDatabaseHelper> databaseHelperProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider) {  
      return new CpuMeasurementAggregatorIntentService_MembersInjector(parentInjector, settingsProvider, aggregatorProvider, databaseHelperProvider, appInfoDaoProvider, cpuMeasurementDaoProvider);
  }
}
