package com.avast.android.charging.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets BatteryMonitorReceiver.mBus directly, so that field must stay non-private.
 */
public final class BatteryMonitorReceiver_MembersInjector implements MembersInjector<BatteryMonitorReceiver> {
  private final Provider<EventBus> mBusProvider;

  public BatteryMonitorReceiver_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<BatteryMonitorReceiver> create(Provider<EventBus> mBusProvider) {
    return new BatteryMonitorReceiver_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(BatteryMonitorReceiver instance) {
    // The provider is read on every injection call.
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(BatteryMonitorReceiver instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
