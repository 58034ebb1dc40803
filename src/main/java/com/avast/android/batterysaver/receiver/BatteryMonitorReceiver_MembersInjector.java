package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;

import com.avast.android.batterysaver.settings.Settings;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BatteryMonitorReceiver after it has been constructed.
 */
public final class BatteryMonitorReceiver_MembersInjector implements MembersInjector<BatteryMonitorReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Bus> busProvider;
  private final Provider<Settings> settingsProvider;

  /**
   * These asserts run only with assertions enabled; otherwise a null provider fails later, when
   * injectMembers calls get().
   */
  public BatteryMonitorReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Bus> busProvider, Provider<Settings> settingsProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BatteryMonitorReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BroadcastReceiver members are injected first, before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Both providers are queried on every call, so injecting the same instance again replaces both
    // fields.
    instance.mBus = busProvider.get();
    instance.mSettings = settingsProvider.get();
  }

  public static MembersInjector<BatteryMonitorReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Bus> busProvider, Provider<Settings> settingsProvider) {  
    return new BatteryMonitorReceiver_MembersInjector(supertypeInjector, busProvider, settingsProvider);
  }
}
