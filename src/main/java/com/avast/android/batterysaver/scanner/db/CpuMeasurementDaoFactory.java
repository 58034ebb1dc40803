package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CpuMeasurementDao. Every get() calls the module again with the helper from
 * the provider, and this class keeps no instance.
 */
public final class CpuMeasurementDaoFactory implements Factory<CpuMeasurementDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDbHelper> provider;

  public CpuMeasurementDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CpuMeasurementDao get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCpuMeasurementDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CpuMeasurementDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    return new CpuMeasurementDaoFactory(module, provider);
  }
}
