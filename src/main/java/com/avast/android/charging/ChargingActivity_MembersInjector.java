package com.avast.android.charging;

import com.avast.android.charging.device.battery.BatteryChargeEstimator;
import com.avast.android.charging.settings.Settings;
import com.avast.android.charging.tracking.BurgerTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Unlike the injectors above, this one checks neither its providers nor the target for null. A
 * null instance fails on the first field write.
 */
public final class ChargingActivity_MembersInjector implements MembersInjector<ChargingActivity> {
  private final Provider<EventBus> mBusProvider;

  private final Provider<ChargingConfig> mConfigProvider;

  private final Provider<BatteryChargeEstimator> mEstimatorProvider;

  private final Provider<BurgerTracker> mBurgerTrackerProvider;

  private final Provider<Settings> mSettingsProvider;

  public ChargingActivity_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<ChargingConfig> mConfigProvider,
      Provider<BatteryChargeEstimator> mEstimatorProvider,
      Provider<BurgerTracker> mBurgerTrackerProvider,
      Provider<Settings> mSettingsProvider) {
    this.mBusProvider = mBusProvider;
    this.mConfigProvider = mConfigProvider;
    this.mEstimatorProvider = mEstimatorProvider;
    this.mBurgerTrackerProvider = mBurgerTrackerProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<ChargingActivity> create(
      Provider<EventBus> mBusProvider,
      Provider<ChargingConfig> mConfigProvider,
      Provider<BatteryChargeEstimator> mEstimatorProvider,
      Provider<BurgerTracker> mBurgerTrackerProvider,
      Provider<Settings> mSettingsProvider) {
    return new ChargingActivity_MembersInjector(
        mBusProvider, mConfigProvider, mEstimatorProvider, mBurgerTrackerProvider, mSettingsProvider);
  }

  /**
   * Every injection takes a fresh get() from each provider and assigns the fields in declaration
   * order.
   */
  @Override
  public void injectMembers(ChargingActivity instance) {
    injectMBus(instance, mBusProvider.get());
    injectMConfig(instance, mConfigProvider.get());
    injectMEstimator(instance, mEstimatorProvider.get());
    injectMBurgerTracker(instance, mBurgerTrackerProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  /**
   * These static setters let single fields be injected on their own. Each writes the field
   * directly, so those fields in ChargingActivity must stay non-private.
   */
  public static void injectMBus(ChargingActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMConfig(ChargingActivity instance, ChargingConfig mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMEstimator(ChargingActivity instance, BatteryChargeEstimator mEstimator) {
    instance.mEstimator = mEstimator;
  }

  public static void injectMBurgerTracker(ChargingActivity instance, BurgerTracker mBurgerTracker) {
    instance.mBurgerTracker = mBurgerTracker;
  }

  public static void injectMSettings(ChargingActivity instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}
