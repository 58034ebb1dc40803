package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleaningServiceMembersInjector implements MembersInjector<PowerConsumptionScannerDbCleaningService> {
  private final Provider<BatterySaverDbHelper> databaseHelperProvider;
  private final Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;
  private final Provider<RadioMeasurementDao> radioMeasurementDaoProvider;
  private final Provider<ConsumptionMeasuringChangeDao> consumptionMeasuringChangeDaoProvider;

  public CleaningServiceMembersInjector(
      Provider<BatterySaverDbHelper> databaseHelperProvider, 
      Provider<CpuMeasurementDao> cpuMeasurementDaoProvider, 
      Provider<RadioMeasurementDao> radioMeasurementDaoProvider, 
      Provider<ConsumptionMeasuringChangeDao> consumptionMeasuringChangeDaoProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at get().
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert cpuMeasurementDaoProvider != null;
    this.cpuMeasurementDaoProvider = cpuMeasurementDaoProvider;
    assert radioMeasurementDaoProvider != null;
    this.radioMeasurementDaoProvider = radioMeasurementDaoProvider;
    assert consumptionMeasuringChangeDaoProvider != null;
    this.consumptionMeasuringChangeDaoProvider = consumptionMeasuringChangeDaoProvider;
  }

  public static MembersInjector<PowerConsumptionScannerDbCleaningService> create(
      Provider<BatterySaverDbHelper> databaseHelperProvider, 
      Provider<CpuMeasurementDao> cpuMeasurementDaoProvider, 
      Provider<RadioMeasurementDao> radioMeasurementDaoProvider, 
      Provider<ConsumptionMeasuringChangeDao> consumptionMeasuringChangeDaoProvider) {
      return new CleaningServiceMembersInjector(
      databaseHelperProvider, 
      cpuMeasurementDaoProvider, 
      radioMeasurementDaoProvider, 
      consumptionMeasuringChangeDaoProvider);
  }

  @Override
  public void injectMembers(PowerConsumptionScannerDbCleaningService instance) {
    injectFields(instance);
  }

  /**
   * A null instance fails at once with a NullPointerException. Each call asks every provider
   * again, so whether instances are shared depends on the providers' scoping.
   */
  public void injectFields(PowerConsumptionScannerDbCleaningService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Any get() here may create the DAO and throw the RuntimeException wrapped by the module,
    // which leaves the remaining fields unset.
    instance.mDatabaseHelper = databaseHelperProvider.get();
    instance.mCpuMeasurementDao = cpuMeasurementDaoProvider.get();
    instance.mRadioMeasurementDao = radioMeasurementDaoProvider.get();
    instance.mConsumptionMeasuringChangeDao = consumptionMeasuringChangeDaoProvider.get();
  }
}
