package com.avast.android.batterysaver.receiver;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds NetworkChangeReceiver through its constructor, then runs the members injector on the new
 * object.
 */
public final class NetworkChangeReceiverFactory implements Factory<NetworkChangeReceiver> {
  private final MembersInjector<NetworkChangeReceiver> membersInjector;
  private final Provider<ConnectivityManager> connectivityManagerProvider;
  private final Provider<WifiManager> wifiManagerProvider;
  private final Provider<EventBus> busProvider;

  public NetworkChangeReceiverFactory(
      MembersInjector<NetworkChangeReceiver> membersInjector,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<EventBus> busProvider) {  
    // Checked only when assertions are enabled; a null provider otherwise fails at its first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public NetworkChangeReceiver get() {  
    // Creates a new receiver, and so a new baseline snapshot, on every call; nothing is cached
    // here.
    return MembersInjectors.injectMembers(membersInjector, new NetworkChangeReceiver(connectivityManagerProvider.get(), wifiManagerProvider.get(), busProvider.get()));
  }

  public static Factory<NetworkChangeReceiver> create(MembersInjector<NetworkChangeReceiver> membersInjector, Provider<ConnectivityManager> connectivityManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<EventBus> busProvider) {  
      return new NetworkChangeReceiverFactory(membersInjector, connectivityManagerProvider, wifiManagerProvider, busProvider);
  }
}
