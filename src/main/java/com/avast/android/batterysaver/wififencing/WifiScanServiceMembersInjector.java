package com.avast.android.batterysaver.wififencing;

import com.avast.android.batterysaver.core.WifiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two injected fields of WifiScanService.
 */
public final class WifiScanServiceMembersInjector implements MembersInjector {
  private final Provider<WififenceManager> mWififenceManagerProvider;
  private final Provider<WifiController> mWifiProvider;

  @Override
public void injectMembers(Object instance) {
     injectFields((WifiScanService) instance);
  }

  public WifiScanServiceMembersInjector(Provider<WififenceManager> mWififenceManagerProvider, Provider<WifiController> mWifiProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // in injectFields.
    assert mWififenceManagerProvider != null;
    this.mWififenceManagerProvider = mWififenceManagerProvider;
    assert mWifiProvider != null;
    this.mWifiProvider = mWifiProvider;
  }

  public static MembersInjector<WifiScanService> create(Provider<WififenceManager> mWififenceManagerProvider, Provider<WifiController> mWifiProvider) {  
      return new WifiScanServiceMembersInjector(mWififenceManagerProvider, mWifiProvider);
  }

  /**
   * Each call takes a fresh value from both providers. A null instance throws NullPointerException
   * before either provider is used.
   */
  public void injectFields(WifiScanService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.mWififenceManager = mWififenceManagerProvider.get();  
    instance.mWifi = mWifiProvider.get();
  }
}
