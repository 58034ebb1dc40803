package com.avast.android.batterysaver.connectivity;

import android.net.wifi.WifiManager;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.WifiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mWifi, mBus and mWifiManager directly, so these fields must stay non-private under these
 * names. All three providers are required.
 */
public final class WifiScanAvailableReceiverMembersInjector implements MembersInjector<WifiScanAvailableReceiver> {
  private final Provider<WifiController> wifiControllerProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<WifiManager> wifiManagerProvider;

  public WifiScanAvailableReceiverMembersInjector(Provider<WifiController> wifiControllerProvider, Provider<EventBus> busProvider, Provider<WifiManager> wifiManagerProvider) {  
    assert wifiControllerProvider != null;
    this.wifiControllerProvider = wifiControllerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public void injectMembers(WifiScanAvailableReceiver instance) {  
    // Throws on a null receiver rather than skipping injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  instance.mWifi = wifiControllerProvider.get();
  instance.mBus = busProvider.get();
  instance.mWifiManager = wifiManagerProvider.get();
  }

  public static MembersInjector<WifiScanAvailableReceiver> create(Provider<WifiController> wifiControllerProvider, Provider<EventBus> busProvider, Provider<WifiManager> wifiManagerProvider) {  
    return new WifiScanAvailableReceiverMembersInjector(wifiControllerProvider, busProvider, wifiManagerProvider);
  }
}
