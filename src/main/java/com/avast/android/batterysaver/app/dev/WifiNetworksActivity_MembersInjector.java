package com.avast.android.batterysaver.app.dev;

import android.app.ListActivity;

import com.avast.android.batterysaver.core.WifiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects inherited ListActivity members first, then sets mWifi. Each injectMembers call takes a
 * fresh wifiProvider.get(), so instance sharing depends on the provider.
 */
public final class WifiNetworksActivity_MembersInjector implements MembersInjector<WifiNetworksActivity> {
  private final MembersInjector<ListActivity> listActivityInjector;
  private final Provider<WifiController> wifiProvider;

  public WifiNetworksActivity_MembersInjector(MembersInjector<ListActivity> listActivityInjector, Provider<WifiController> wifiProvider) {  
    assert listActivityInjector != null;
    this.listActivityInjector = listActivityInjector;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
  }

  @Override
  public void injectMembers(WifiNetworksActivity instance) {  
    // Fails fast with a clear message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    listActivityInjector.injectMembers(instance);
    instance.mWifi = wifiProvider.get();
  }

  public static MembersInjector<WifiNetworksActivity> create(MembersInjector<ListActivity> listActivityInjector, Provider<WifiController> wifiProvider) {  
      return new WifiNetworksActivity_MembersInjector(listActivityInjector, wifiProvider);
  }
}
