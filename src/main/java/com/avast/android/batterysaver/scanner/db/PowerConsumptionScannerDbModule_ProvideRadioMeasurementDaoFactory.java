package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RadioMeasurementDao through PowerConsumptionScannerDbModule.provideRadioMeasurementDao.
 * No result is kept, so each get() calls the module again.
 */
public final class PowerConsumptionScannerDbModule_ProvideRadioMeasurementDaoFactory implements Factory<RadioMeasurementDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDatabaseHelper> databaseHelperProvider;

  public PowerConsumptionScannerDbModule_ProvideRadioMeasurementDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public RadioMeasurementDao get() {  
    // The helper is fetched per call, so any scoping of the helper is decided by its provider, not
    // here.
    RadioMeasurementDao result = module.provideRadioMeasurementDao(databaseHelperProvider.get());
    // A null DAO is not passed on; it fails here because the provides method is not declared
    // nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<RadioMeasurementDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    return new PowerConsumptionScannerDbModule_ProvideRadioMeasurementDaoFactory(module, databaseHelperProvider);
  }
}
