package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a RadioChangeReceiver; the receiver's own constructor runs this
 * before it reads the Wi-Fi state.
 */
public final class RadioChangeReceiver_MembersInjector implements MembersInjector<RadioChangeReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Bus> busProvider;
  private final Provider<WifiManager> wifiManagerProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * These asserts run only with assertions enabled; otherwise a null provider fails later, inside
   * injectMembers.
   */
  public RadioChangeReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Bus> busProvider, Provider<WifiManager> wifiManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public void injectMembers(RadioChangeReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BroadcastReceiver members are injected first, before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // All three providers are queried on every call, so injecting again replaces mBus,
    // mWifiManager and mConnectivityManager.
    instance.mBus = busProvider.get();
    instance.mWifiManager = wifiManagerProvider.get();
    instance.mConnectivityManager = connectivityManagerProvider.get();
  }

  public static MembersInjector<RadioChangeReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Bus> busProvider, Provider<WifiManager> wifiManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    return new RadioChangeReceiver_MembersInjector(supertypeInjector, busProvider, wifiManagerProvider, connectivityManagerProvider);
  }
}
