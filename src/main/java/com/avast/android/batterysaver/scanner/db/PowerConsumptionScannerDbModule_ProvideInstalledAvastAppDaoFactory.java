package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.scanner.db.dao.InstalledAvastAppDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies InstalledAvastAppDao through
 * PowerConsumptionScannerDbModule.provideInstalledAvastAppDao. The factory holds no instance of
 * its own, so each get() rebuilds through the module.
 */
public final class PowerConsumptionScannerDbModule_ProvideInstalledAvastAppDaoFactory implements Factory<InstalledAvastAppDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDatabaseHelper> databaseHelperProvider;

  public PowerConsumptionScannerDbModule_ProvideInstalledAvastAppDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public InstalledAvastAppDao get() {  
    // The helper comes from its provider at call time rather than being captured when the factory
    // is constructed.
    InstalledAvastAppDao result = module.provideInstalledAvastAppDao(databaseHelperProvider.get());
    // A null from the module is rejected here, since the provides method carries no nullable
    // marker.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<InstalledAvastAppDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDatabaseHelper> databaseHelperProvider) {  
    return new PowerConsumptionScannerDbModule_ProvideInstalledAvastAppDaoFactory(module, databaseHelperProvider);
  }
}
