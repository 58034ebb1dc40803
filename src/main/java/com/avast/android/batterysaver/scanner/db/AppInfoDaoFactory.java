package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppInfoDao. Every get() calls the module again with the helper from the
 * provider, and no caching happens here.
 */
public final class AppInfoDaoFactory implements Factory<AppInfoDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDbHelper> provider;

  public AppInfoDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AppInfoDao get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideAppInfoDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInfoDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    return new AppInfoDaoFactory(module, provider);
  }
}
