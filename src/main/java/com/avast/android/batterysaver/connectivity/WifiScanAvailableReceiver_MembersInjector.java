package com.avast.android.batterysaver.connectivity;

import android.content.BroadcastReceiver;
import android.net.wifi.WifiManager;

import com.avast.android.device.settings.toggle.Wifi;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mWifi, mBus and mWifiManager fields of a WifiScanAvailableReceiver from their
 * providers.
 */
public final class WifiScanAvailableReceiver_MembersInjector implements MembersInjector<WifiScanAvailableReceiver> {
  private final MembersInjector<BroadcastReceiver> superInjector;
  private final Provider<Wifi> wifiProvider;
  private final Provider<Bus> busProvider;
  private final Provider<WifiManager> wifiManagerProvider;

  public WifiScanAvailableReceiver_MembersInjector(MembersInjector<BroadcastReceiver> superInjector, Provider<Wifi> wifiProvider, Provider<Bus> busProvider, Provider<WifiManager> wifiManagerProvider) {  
    // These asserts only run with assertions enabled. Otherwise a null provider is accepted here
    // and fails later, in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public void injectMembers(WifiScanAvailableReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    superInjector.injectMembers(instance);
    // get() is called on every injection. Whether the same instance comes back depends on how the
    // provider is scoped.
    instance.mWifi = wifiProvider.get();
    instance.mBus = busProvider.get();
    instance.mWifiManager = wifiManagerProvider.get();
  }

  public static MembersInjector<WifiScanAvailableReceiver> create(MembersInjector<BroadcastReceiver> superInjector, Provider<Wifi> wifiProvider, Provider<Bus> busProvider, Provider<WifiManager> wifiManagerProvider) {  
      return new WifiScanAvailableReceiver_MembersInjector(superInjector, wifiProvider, busProvider, wifiManagerProvider);
  }
}
