package com.avast.android.batterysaver.connectivity;

import android.app.AlarmManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.WifiController;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger MembersInjector that fills AutoWifiService's injected fields from the given providers.
 */
public final class AutoWifiServiceMembersInjector implements
    MembersInjector<AutoWifiService> {
  private final Provider<WifiController> wifiProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  public AutoWifiServiceMembersInjector(
      Provider<WifiController> wifiProvider, Provider<EventBus> busProvider,
      Provider<Executor> executorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    // These assert statements run only when assertions are enabled. Otherwise a null provider
    // surfaces later as a NullPointerException in injectMembers().
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<AutoWifiService> create(
      Provider<WifiController> wifiProvider, Provider<EventBus> busProvider,
      Provider<Executor> executorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    return new AutoWifiServiceMembersInjector(wifiProvider, busProvider,
        executorProvider, connectivityManagerProvider, wifiManagerProvider,
        alarmManagerProvider);
  }

  @Override
  public void injectMembers(AutoWifiService instance) {
    // Fails with an explicit message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Each injection calls get() again. Whether an instance is shared or new is up to each
    // provider.
    instance.mWifi = wifiProvider.get();
    instance.mBus = busProvider.get();
    instance.mBackgroundThreadExecutor = executorProvider.get();
    instance.mConnectivityManager = connectivityManagerProvider.get();
    instance.mWifiManager = wifiManagerProvider.get();
    instance.mAlarmManager = alarmManagerProvider.get();
  }
}
