package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;

import com.avast.android.batterysaver.settings.Settings;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a PowerReceiver after it has been constructed.
 */
public final class PowerReceiver_MembersInjector implements MembersInjector<PowerReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Settings> settingsProvider;
  private final Provider<Bus> busProvider;

  /**
   * These asserts run only with assertions enabled; otherwise a null provider fails later, inside
   * injectMembers.
   */
  public PowerReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Settings> settingsProvider, Provider<Bus> busProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(PowerReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BroadcastReceiver members are injected first, before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // The providers are queried on every call, so injecting again replaces mSettings and mBus.
    instance.mSettings = settingsProvider.get();
    instance.mBus = busProvider.get();
  }

  public static MembersInjector<PowerReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Settings> settingsProvider, Provider<Bus> busProvider) {  
    return new PowerReceiver_MembersInjector(supertypeInjector, settingsProvider, busProvider);
  }
}
