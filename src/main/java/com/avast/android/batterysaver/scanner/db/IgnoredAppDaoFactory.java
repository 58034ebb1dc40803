package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for IgnoredAppDao. Every get() calls the module again with the helper from the
 * provider, and no caching happens here.
 */
public final class IgnoredAppDaoFactory implements Factory<IgnoredAppDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDbHelper> provider;

  public IgnoredAppDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public IgnoredAppDao get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideIgnoredAppDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IgnoredAppDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    return new IgnoredAppDaoFactory(module, provider);
  }
}
