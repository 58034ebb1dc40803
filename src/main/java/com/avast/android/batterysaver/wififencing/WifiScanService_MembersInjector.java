package com.avast.android.batterysaver.wififencing;

import android.app.IntentService;

import com.avast.android.device.settings.toggle.Wifi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects WifiScanService: the IntentService part first, then each field with a fresh get() from
 * its provider on every call.
 */
public final class WifiScanService_MembersInjector implements MembersInjector<WifiScanService> {
  private final MembersInjector<IntentService> parentInjector;
  private final Provider<WififenceManager> wififenceManagerProvider;
  private final Provider<Wifi> wifiProvider;

  public WifiScanService_MembersInjector(MembersInjector<IntentService> parentInjector,
      Provider<WififenceManager> wififenceManagerProvider, Provider<Wifi> wifiProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert wififenceManagerProvider != null;
    this.wififenceManagerProvider = wififenceManagerProvider;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
  }

  @Override
  public void injectMembers(WifiScanService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.mWififenceManager = wififenceManagerProvider.get();
    instance.mWifi = wifiProvider.get();
  }

  public static MembersInjector<WifiScanService> create(
      MembersInjector<IntentService> parentInjector,
      Provider<WififenceManager> wififenceManagerProvider, Provider<Wifi> wifiProvider) {  
    return new WifiScanService_MembersInjector(parentInjector, wififenceManagerProvider, wifiProvider);
  }
}
