package com.avast.android.batterysaver.scanner.db;

import android.app.IntentService;

import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the database helper and the CPU and radio measurement DAOs into
 * PowerConsumptionScannerDbCleaningService, after its IntentService members.
 */
public final class PowerConsumptionScannerDbCleaningService_MembersInjector implements MembersInjector<PowerConsumptionScannerDbCleaningService> {
  private final MembersInjector<IntentService> parentInjector;
  private final Provider<BatterySaverDatabaseHelper> databaseHelperProvider;
  private final Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;
  private final Provider<RadioMeasurementDao> radioMeasurementDaoProvider;

  public PowerConsumptionScannerDbCleaningService_MembersInjector(MembersInjector<IntentService> parentInjector, Provider<BatterySaverDatabaseHelper> databaseHelperProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider, Provider<RadioMeasurementDao> radioMeasurementDaoProvider) {
    // Assertions only. With assertions disabled, a null argument is kept and surfaces as a
    // NullPointerException inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert cpuMeasurementDaoProvider != null;
    this.cpuMeasurementDaoProvider = cpuMeasurementDaoProvider;
    assert radioMeasurementDaoProvider != null;
    this.radioMeasurementDaoProvider = radioMeasurementDaoProvider;
  }

  @Override
  public void injectMembers(PowerConsumptionScannerDbCleaningService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector goes first so the superclass state exists before these fields. Every
    // injection calls each get() again rather than reusing earlier results.
    parentInjector.injectMembers(instance);
    instance.mDatabaseHelper = databaseHelperProvider.get();
    instance.mCpuMeasurementDao = cpuMeasurementDaoProvider.get();
    instance.mRadioMeasurementDao = radioMeasurementDaoProvider.get();
  }

  public static MembersInjector<PowerConsumptionScannerDbCleaningService> create(MembersInjector<IntentService> parentInjector, Provider<BatterySaverDatabaseHelper> databaseHelperProvider, Provider<CpuMeasurementDao> cpuMeasurementDaoProvider, Provider<RadioMeasurementDao> radioMeasurementDaoProvider) {  
      return new PowerConsumptionScannerDbCleaningService_MembersInjector(parentInjector, databaseHelperProvider, cpuMeasurementDaoProvider, radioMeasurementDaoProvider);
  }
}
