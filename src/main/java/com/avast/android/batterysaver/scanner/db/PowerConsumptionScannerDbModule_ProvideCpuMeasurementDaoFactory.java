package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CpuMeasurementDao through PowerConsumptionScannerDbModule.provideCpuMeasurementDao.
 * Nothing is cached here, so each get() calls the module again.
 */
public final class PowerConsumptionScannerDbModule_ProvideCpuMeasurementDaoFactory implements Factory<CpuMeasurementDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDatabaseHelper> databaseHelperProvider;

  public PowerConsumptionScannerDbModule_ProvideCpuMeasurementDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CpuMeasurementDao get() {  
    // A fresh helper lookup happens per call, and that helper is passed straight to the module
    // method.
    CpuMeasurementDao result = module.provideCpuMeasurementDao(databaseHelperProvider.get());
    // A null result is treated as a broken binding and thrown, because the provides method is not
    // declared nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<CpuMeasurementDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    return new PowerConsumptionScannerDbModule_ProvideCpuMeasurementDaoFactory(module, databaseHelperProvider);
  }
}
