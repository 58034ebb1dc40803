package com.avast.android.batterysaver.app.dev.battery;

import android.app.Activity;

import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects mBus and mBatteryChangeManager into BatteryInfoActivity after the superclass members.
 */
public final class BatteryInfoActivity_MembersInjector implements MembersInjector<BatteryInfoActivity> {
  private final MembersInjector<Activity> activityMembersInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<BatteryTimeEstimator> batteryChangeManagerProvider;

  public BatteryInfoActivity_MembersInjector(MembersInjector<Activity> activityMembersInjector, Provider<EventBus> busProvider, Provider<BatteryTimeEstimator> batteryChangeManagerProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first injectMembers.
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert batteryChangeManagerProvider != null;
    this.batteryChangeManagerProvider = batteryChangeManagerProvider;
  }

  @Override
  public void injectMembers(BatteryInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    activityMembersInjector.injectMembers(instance);
    // A new get() call is made on every injection. Whether the instance is shared depends on the
    // binding.
    instance.mBus = busProvider.get();
    instance.mBatteryChangeManager = batteryChangeManagerProvider.get();
  }

  public static MembersInjector<BatteryInfoActivity> create(MembersInjector<Activity> activityMembersInjector, Provider<EventBus> busProvider, Provider<BatteryTimeEstimator> batteryChangeManagerProvider) {  
      return new BatteryInfoActivity_MembersInjector(activityMembersInjector, busProvider, batteryChangeManagerProvider);
  }
}
