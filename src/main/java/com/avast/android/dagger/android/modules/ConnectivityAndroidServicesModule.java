package com.avast.android.dagger.android.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.Module;
import dagger.Provides;

/**
 * Exposes network-related system services obtained from the injected Context, looked up anew on
 * every request.
 */
@Module
public class ConnectivityAndroidServicesModule {

    @Provides
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    WifiManager provideWifiManager(Context context) {
        // The WiFi service is looked up through whichever Context is injected.
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
}
