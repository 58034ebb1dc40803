package com.avast.android.batterysaver.receiver;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.avast.android.batterysaver.core.ConnectivityState;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.logging.LogTags;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Monitors the state of network connectivity and determine new connectivity state whenever changes are detected.
 */
@Singleton
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final ConnectivityManager connectivityManager;

    private final WifiManager wifiManager;

    private final EventBus bus;

    /**
     * Snapshots from the previous broadcast, or from construction, compared with each new
     * broadcast.
     */
    private NetworkInfo lastNetworkInfo;

    private WifiInfo lastWifiInfo;

    private boolean wasMobileConnected;

    private boolean wasWifiConnected;

    /**
     * The baseline is taken at construction, so the first broadcast posts only if something
     * differs from that moment.
     */
    @Inject
    public NetworkChangeReceiver(ConnectivityManager connectivityManager, WifiManager wifiManager, EventBus bus) {
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
        this.bus = bus;

        // Null when no network is active.
        lastNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        lastWifiInfo = this.wifiManager.getConnectionInfo();
        wasMobileConnected = isConnected(this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
        wasWifiConnected = isConnected(this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    public void register(Context context) {
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // Registered on the application context, so the registration is not tied to the caller.
        context.getApplicationContext().registerReceiver(this, intentFilter);
    }

    /**
     * Only affects lint; no API level is checked at runtime.
     */
    @TargetApi(17)
    @Override
    public void onReceive(Context context, Intent intent) {
        LogTags.CONNECTIVITY.debug("Connectivity changed because of: " + intent.getAction());

        final NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        final NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        final NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();

        final boolean failover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
        final boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        // 0 when the extra is absent; the value is only logged.
        final int networkType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, 0);


        LogTags.CONNECTIVITY.debug("Connectivity changed, failover: %s, no connectivity: %s, network type that caused the change: %d",
                failover, noConnectivity, networkType);

        final boolean mobileConnected = isConnected(mobileInfo);
        final boolean wifiConnected = isConnected(wifiInfo);

        LogTags.CONNECTIVITY.debug("Active network: %s, mobile data connected: %s, wifi connected: %s",
                (activeInfo != null ? activeInfo.getTypeName() : null),
                mobileConnected,
                wifiConnected);

        // These comparisons read the previous snapshots, so they must run before the snapshots are
        // overwritten below.
        final boolean networkChanged = hasNetworkChanged(activeInfo);
        // XOR is true when the connected state flipped in either direction.
        final boolean mobileStateChanged = wasMobileConnected ^ mobileConnected;
        final boolean wifiStateChanged = wasWifiConnected ^ wifiConnected;
        final boolean wifiInfoChanged = hasWifiChanged(currentWifiInfo);

        // Store previous network info
        lastNetworkInfo = activeInfo;
        // Snapshots are updated even when nothing is posted, so the next broadcast is compared
        // with this one.
        lastWifiInfo = currentWifiInfo;
        wasMobileConnected = mobileConnected;
        wasWifiConnected = wifiConnected;

        if (networkChanged || mobileStateChanged || wifiStateChanged || wifiInfoChanged) {
            bus.post(new ConnectivityState(activeInfo, mobileInfo, wifiInfo, currentWifiInfo, failover, noConnectivity));
        }

    }

    private boolean isConnected(NetworkInfo info) {
        return info != null && info.isConnected();
    }

    /**
     * Only null-ness and getType are compared, so moving between two networks of the same type
     * does not count here.
     */
    private boolean hasNetworkChanged(NetworkInfo activeInfo) {
        // There was a change in last active network if one of following is true:
        // 1. When the old info was set and the new is not, it means that we have just disconnected
        // 2. When the old info was not set but we have currently something connected
        // 3. When the old info was set but the type of connection does not match, i.e. we are connected to different type of network
        return (lastNetworkInfo != null && activeInfo != null && lastNetworkInfo.getType() != activeInfo.getType())
                || (lastNetworkInfo == null && activeInfo != null)
                || (lastNetworkInfo != null && activeInfo == null);
    }

    /**
     * False whenever either WifiInfo is null; otherwise only a change in the SSID string counts.
     */
    private boolean hasWifiChanged(WifiInfo currentWifiInfo) {
        boolean wifiChanged = false;
        if (lastWifiInfo != null && currentWifiInfo != null) {
            final String previousWifiSsid = lastWifiInfo.getSSID();
            final String currentWifiSsid = currentWifiInfo.getSSID();

            // Wifi has changed if one of the following is true:
            // 1. Both SSIDs are set and they differ
            // 2. Last SSID is set but current is not set
            // 3. Last SSID is not set but current is set
            wifiChanged = ((previousWifiSsid != null && currentWifiSsid != null && !previousWifiSsid.equals(currentWifiSsid))
                    || (previousWifiSsid != null && currentWifiSsid == null)
                    || (previousWifiSsid == null && currentWifiSsid != null));
        }

        return wifiChanged;
    }
}
