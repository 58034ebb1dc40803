package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RadioMeasurementDao. Every get() calls the module again with the helper from
 * the provider, and no instance is cached here.
 */
public final class RadioMeasurementDaoFactory implements Factory<RadioMeasurementDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDbHelper> provider;

  public RadioMeasurementDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RadioMeasurementDao get() {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // injection.
    return Preconditions.checkNotNull(module.provideRadioMeasurementDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RadioMeasurementDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    return new RadioMeasurementDaoFactory(module, provider);
  }
}
