package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new scanner, and each new instance repeats the first-run
 * reconciliation in recordMeasuringChange.
 */
public final class PowerConsumptionScannerFactory implements Factory<PowerConsumptionScanner> {
  private final Provider<Context> contextProvider;
  private final Provider<BatteryStatsSettings> settingsProvider;
  private final Provider<ConsumptionMeasuringChangeDao> changeDaoProvider;
  private final Provider<CpuMeasurementDao> cpuDaoProvider;
  private final Provider<RadioMeasurementDao> radioDaoProvider;

  public PowerConsumptionScannerFactory(Provider<Context> contextProvider,
      Provider<BatteryStatsSettings> settingsProvider,
      Provider<ConsumptionMeasuringChangeDao> changeDaoProvider,
      Provider<CpuMeasurementDao> cpuDaoProvider,
      Provider<RadioMeasurementDao> radioDaoProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert changeDaoProvider != null;
    this.changeDaoProvider = changeDaoProvider;
    assert cpuDaoProvider != null;
    this.cpuDaoProvider = cpuDaoProvider;
    assert radioDaoProvider != null;
    this.radioDaoProvider = radioDaoProvider;
  }

  @Override
  public PowerConsumptionScanner get() {  
    return createScanner();
  }

  /**
   * Each dependency is taken from its provider at creation time, in constructor argument order.
   */
  public PowerConsumptionScanner createScanner() {
    return
        new PowerConsumptionScanner(
            contextProvider.get(),
            settingsProvider.get(),
            changeDaoProvider.get(),
            cpuDaoProvider.get(),
            radioDaoProvider.get());
  }

  public static Factory<PowerConsumptionScanner> create(Provider<Context> contextProvider,
      Provider<BatteryStatsSettings> settingsProvider,
      Provider<ConsumptionMeasuringChangeDao> changeDaoProvider,
      Provider<CpuMeasurementDao> cpuDaoProvider,
      Provider<RadioMeasurementDao> radioDaoProvider) {
    return new PowerConsumptionScannerFactory(contextProvider, settingsProvider, changeDaoProvider,
        cpuDaoProvider, radioDaoProvider);
  }
}
