package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ConsumptionMeasuringChangeDao. Every get() calls the module again with a
 * helper from the provider, and no caching happens in this class.
 */
public final class ConsumptionMeasuringChangeDaoFactory implements Factory<ConsumptionMeasuringChangeDao> {
  private final PowerConsumptionScannerDbModule module;
  private final Provider<BatterySaverDbHelper> provider;

  public ConsumptionMeasuringChangeDaoFactory(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ConsumptionMeasuringChangeDao get() {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideConsumptionMeasuringChangeDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumptionMeasuringChangeDao> create(PowerConsumptionScannerDbModule module, Provider<BatterySaverDbHelper> provider) {
    return new ConsumptionMeasuringChangeDaoFactory(module, provider);
  }
}
