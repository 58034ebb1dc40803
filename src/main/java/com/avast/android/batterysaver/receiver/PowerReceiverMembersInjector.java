package com.avast.android.batterysaver.receiver;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.DevSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * PowerReceiver treats a null mBus as not injected, so this must always set mBus.
 */
public final class PowerReceiverMembersInjector implements MembersInjector<PowerReceiver> {
  private final Provider<DevSettings> devSettingsProvider;
  private final Provider<EventBus> busProvider;

  public PowerReceiverMembersInjector(Provider<DevSettings> devSettingsProvider,
      Provider<EventBus> busProvider) {
    // Checked only when assertions are enabled.
    assert devSettingsProvider != null;
    this.devSettingsProvider = devSettingsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PowerReceiver> create(Provider<DevSettings> devSettingsProvider,
      Provider<EventBus> busProvider) {
      return new PowerReceiverMembersInjector(devSettingsProvider, busProvider);
  }

  @Override
  public void injectMembers(PowerReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set before returning; onReceive reads mDevSettings right after injection.
    instance.mDevSettings = this.devSettingsProvider.get();
    instance.mBus = this.busProvider.get();
  }
}
