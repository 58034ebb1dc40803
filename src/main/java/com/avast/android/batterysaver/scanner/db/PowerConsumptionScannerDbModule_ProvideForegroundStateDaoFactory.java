/*
 * Dagger factory that builds a ForegroundStateDao. It first pulls the database helper from its
 * provider and then hands it to the module's provider method. Each get call repeats both steps, so
 * reuse of a single DAO or helper depends on the provider and the module, not on this class. A
 * null DAO is rejected with a NullPointerException rather than being returned.
 */
package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.scanner.db.dao.ForegroundStateDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerConsumptionScannerDbModule_ProvideForegroundStateDaoFactory implements Factory<ForegroundStateDao> {
  private final PowerConsumptionScannerDbModule module;
  /**
   * Kept as a Provider rather than a helper instance, so the helper is looked up only when get
   * runs.
   */
  private final Provider<BatterySaverDatabaseHelper> databaseHelperProvider;

  public PowerConsumptionScannerDbModule_ProvideForegroundStateDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ForegroundStateDao get() {
    // The helper is fetched before the module is called, so a failure in the helper provider means
    // the module method never runs.
    ForegroundStateDao dao = module.provideForegroundStateDao(databaseHelperProvider.get());
    if (dao == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dao;
  }

  public static Factory<ForegroundStateDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {
    return new PowerConsumptionScannerDbModule_ProvideForegroundStateDaoFactory(module, databaseHelperProvider);
  }
}
