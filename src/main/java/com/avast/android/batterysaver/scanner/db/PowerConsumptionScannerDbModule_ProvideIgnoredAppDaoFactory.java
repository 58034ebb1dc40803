package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IgnoredAppDao through PowerConsumptionScannerDbModule.provideIgnoredAppDao. This
 * factory keeps no result, so every get() asks the module again.
 */
public final class PowerConsumptionScannerDbModule_ProvideIgnoredAppDaoFactory implements Factory<IgnoredAppDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDatabaseHelper> databaseHelperProvider;

  public PowerConsumptionScannerDbModule_ProvideIgnoredAppDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public IgnoredAppDao get() {  
    // The database helper is looked up from its provider on each call.
    IgnoredAppDao result = module.provideIgnoredAppDao(databaseHelperProvider.get());
    // The module method is not allowed to return null, so a null DAO is turned into an exception
    // here.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IgnoredAppDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    return new PowerConsumptionScannerDbModule_ProvideIgnoredAppDaoFactory(module, databaseHelperProvider);
  }
}
