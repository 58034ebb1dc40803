package com.avast.android.batterysaver.running;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.DevSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new manager on every call, with its own Handler and listener
 * state. Single-instance behaviour comes from the component wrapping this factory, not from here.
 */
public final class RunningAppRatingsManager_Factory implements Factory<RunningAppRatingsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;

  private final Provider<RadioMeasurementDao> radioMeasurementDaoProvider;

  private final Provider<IgnoredAppDao> ignoredAppsProvider;

  private final Provider<BatteryStatsSettings> batterySettingsProvider;

  private final Provider<DevSettings> appSettingsProvider;

  public RunningAppRatingsManager_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<CpuMeasurementDao> cpuMeasurementDaoProvider,
      Provider<RadioMeasurementDao> radioMeasurementDaoProvider,
      Provider<IgnoredAppDao> ignoredAppsProvider,
      Provider<BatteryStatsSettings> batterySettingsProvider,
      Provider<DevSettings> appSettingsProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // and fails later, at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert cpuMeasurementDaoProvider != null;
    this.cpuMeasurementDaoProvider = cpuMeasurementDaoProvider;
    assert radioMeasurementDaoProvider != null;
    this.radioMeasurementDaoProvider = radioMeasurementDaoProvider;
    assert ignoredAppsProvider != null;
    this.ignoredAppsProvider = ignoredAppsProvider;
    assert batterySettingsProvider != null;
    this.batterySettingsProvider = batterySettingsProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public RunningAppRatingsManager get() {
    // Arguments follow the constructor order, and all seven types are distinct. The constructor
    // queries the power service right away, so the context must be usable when get() runs. It must
    // also run on a looper thread, because the manager creates its Handler there.
    return new RunningAppRatingsManager(
        contextProvider.get(),
        busProvider.get(),
        cpuMeasurementDaoProvider.get(),
        radioMeasurementDaoProvider.get(),
        ignoredAppsProvider.get(),
        batterySettingsProvider.get(),
        appSettingsProvider.get());
  }

  /**
   * Static entry point the generated component uses to wire the providers.
   */
  public static Factory<RunningAppRatingsManager> create(
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider,
      Provider<CpuMeasurementDao> cpuMeasurementDaoProvider,
      Provider<RadioMeasurementDao> radioMeasurementDaoProvider,
      Provider<IgnoredAppDao> ignoredAppsProvider,
      Provider<BatteryStatsSettings> batterySettingsProvider,
      Provider<DevSettings> appSettingsProvider) {
    return new RunningAppRatingsManager_Factory(
        contextProvider,
        busProvider,
        cpuMeasurementDaoProvider,
        radioMeasurementDaoProvider,
        ignoredAppsProvider,
        batterySettingsProvider,
        appSettingsProvider);
  }
}
