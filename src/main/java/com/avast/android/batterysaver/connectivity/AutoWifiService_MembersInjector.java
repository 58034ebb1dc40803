package com.avast.android.batterysaver.connectivity;

import android.app.AlarmManager;
import android.app.Service;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.avast.android.device.settings.toggle.Wifi;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Fills the injectable fields of AutoWifiService. The Service members are injected first, then
 * each field from its own provider.
 */
public final class AutoWifiService_MembersInjector implements MembersInjector<AutoWifiService> {
    private final MembersInjector<Service> serviceMembersInjector;
    private final Provider<Wifi> wifiProvider;
    private final Provider<Bus> busProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<WifiManager> wifiManagerProvider;
    private final Provider<AlarmManager> alarmManagerProvider;

    public AutoWifiService_MembersInjector(MembersInjector<android.app.Service> serviceMembersInjector, Provider<Wifi> wifiProvider, Provider<Bus> busProvider, Provider<Executor> executorProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<AlarmManager> alarmManagerProvider) {
        // These checks run only with assertions enabled; otherwise a null provider fails only when
        // injecting.
        assert serviceMembersInjector != null;
        this.serviceMembersInjector = serviceMembersInjector;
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

    @Override
    public void injectMembers(AutoWifiService instance) {
        injectFields(instance);
    }

    /**
     * Rejects a null instance before any provider is queried.
     */
    public void injectFields(AutoWifiService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs first so the base Service members are set before the fields below.
        serviceMembersInjector.injectMembers(instance);
        // Each field receives what its provider returns at injection time. Injecting the same
        // instance twice queries every provider again.
        instance.mWifi = wifiProvider.get();
        instance.mBus = busProvider.get();
        instance.mBackgroundThreadExecutor = executorProvider.get();
        instance.mConnectivityManager = connectivityManagerProvider.get();
        instance.mWifiManager = wifiManagerProvider.get();
        instance.mAlarmManager = alarmManagerProvider.get();
    }

    /**
     * This static entry point does the same as calling the constructor.
     */
    public static MembersInjector<AutoWifiService> create(MembersInjector<android.app.Service> serviceMembersInjector, Provider<Wifi> wifiProvider, Provider<Bus> busProvider, Provider<Executor> executorProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<AlarmManager> alarmManagerProvider) {
        return new AutoWifiService_MembersInjector(serviceMembersInjector, wifiProvider, busProvider, executorProvider, connectivityManagerProvider, wifiManagerProvider, alarmManagerProvider);
    }
}
