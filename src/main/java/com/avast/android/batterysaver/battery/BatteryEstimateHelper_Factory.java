package com.avast.android.batterysaver.battery;

import dagger.internal.Factory;

/**
 * Holds no state, so the single enum constant serves as the factory. Each get() still builds a new
 * helper.
 */
public enum BatteryEstimateHelper_Factory implements Factory<BatteryEstimateHelper> {
  INSTANCE;

  @Override
  public BatteryEstimateHelper get() {
    return newInstance();
  }

  public BatteryEstimateHelper newInstance() {
    return new BatteryEstimateHelper();
  }

  public static Factory<BatteryEstimateHelper> create() {
    return INSTANCE;
  }
}
