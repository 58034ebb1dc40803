package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AppInfoDao through PowerConsumptionScannerDbModule.provideAppInfoDao. This factory
 * keeps no result between calls.
 */
public final class PowerConsumptionScannerDbModule_ProvideAppInfoDaoFactory implements Factory<AppInfoDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDatabaseHelper> databaseHelperProvider;

  public PowerConsumptionScannerDbModule_ProvideAppInfoDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public AppInfoDao get() {  
    // The helper is fetched from its provider on each call, so the DAO is built against whatever
    // helper that provider returns now.
    AppInfoDao result = module.provideAppInfoDao(databaseHelperProvider.get());
    // The provides method is not marked nullable, so a null DAO becomes an exception here instead
    // of reaching the caller.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AppInfoDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    return new PowerConsumptionScannerDbModule_ProvideAppInfoDaoFactory(module, databaseHelperProvider);
  }
}
