package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.db.dao.InstalledAvastAppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for InstalledAvastAppDao. Every get() calls the module again with the helper from the
 * provider, and no caching happens here.
 */
public final class InstalledAvastAppDaoFactory implements Factory<InstalledAvastAppDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDbHelper> provider;

  public InstalledAvastAppDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public InstalledAvastAppDao get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideInstalledAvastAppDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstalledAvastAppDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    return new InstalledAvastAppDaoFactory(module, provider);
  }
}
