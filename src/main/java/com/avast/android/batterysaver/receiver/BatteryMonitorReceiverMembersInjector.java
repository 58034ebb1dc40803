package com.avast.android.batterysaver.receiver;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.DevSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Used on every BatteryMonitorReceiver.onReceive, so both providers are queried once per
 * broadcast.
 */
public final class BatteryMonitorReceiverMembersInjector implements MembersInjector<BatteryMonitorReceiver> {
  private final Provider<EventBus> busProvider;
  private final Provider<DevSettings> devSettingsProvider;

  public BatteryMonitorReceiverMembersInjector(Provider<EventBus> busProvider,
      Provider<DevSettings> devSettingsProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails at its first
    // get().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert devSettingsProvider != null;
    this.devSettingsProvider = devSettingsProvider;
  }

  public static MembersInjector<BatteryMonitorReceiver> create(Provider<EventBus> busProvider,
      Provider<DevSettings> devSettingsProvider) {
      return new BatteryMonitorReceiverMembersInjector(busProvider, devSettingsProvider);
  }

  @Override
  public void injectMembers(BatteryMonitorReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set before returning; onReceive reads mDevSettings right after injection.
    instance.mBus = this.busProvider.get();
    instance.mDevSettings = this.devSettingsProvider.get();
  }
}
