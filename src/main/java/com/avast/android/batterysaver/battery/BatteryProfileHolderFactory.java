package com.avast.android.batterysaver.battery;

import dagger.internal.Factory;

public final class BatteryProfileHolderFactory implements Factory<BatteryProfileHolder> {
  /**
   * The holder has no dependencies, so one stateless factory is shared. create() always returns
   * it.
   */
  private static final BatteryProfileHolderFactory INSTANCE = new BatteryProfileHolderFactory();

  @Override
  public BatteryProfileHolder get() {
    return newInstance();
  }

  public BatteryProfileHolder newInstance() {
    // Each get() still builds a new holder.
    return new BatteryProfileHolder();
  }

  public static Factory<BatteryProfileHolder> create() {
    return INSTANCE;
  }
}
