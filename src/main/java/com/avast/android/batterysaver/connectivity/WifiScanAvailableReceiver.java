package com.avast.android.batterysaver.connectivity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.core.WifiNetworksScannedEvent;
import com.avast.android.batterysaver.logging.LogTags;

import java.util.List;

import javax.inject.Inject;

/**
 * Receiver listening for availability of Wifi scan results.
 */
public class WifiScanAvailableReceiver extends BroadcastReceiver {

    @Inject
    WifiController mWifi;

    @Inject
    EventBus mBus;

    @Inject
    WifiManager mWifiManager;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onReceive(final Context context, Intent intent) {
        // Other actions are ignored. Fields are injected only on this path.
        if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            // receive of scan results

            // inject
            BatterySaverApplication.fromContext(context).getComponent().inject(this);

            // A receiver instance is created per broadcast, so injection is repeated on each
            // delivery.
            LogTags.CONNECTIVITY_WIFI.debug("Wifi scan results arrived, wifi enabled: "
                    + mWifi.isEnabled() + ", scan always available: " + mWifi.isConnected());

            // we will read the results only if Wifi on or on API 18+ we support scanning always
            boolean read = (mWifi.isEnabled() || mWifi.isConnected()) ? true : false;
            // When Wifi is off and scanning is not always available, no event is posted.
            LogTags.CONNECTIVITY_WIFI.debug("Going to read the results: " + read);
            if (read) {
                //noinspection ResourceType
                try {
                    // A null result list posts nothing. A SecurityException is only logged, also
                    // without an event.
                    List<ScanResult> results = mWifiManager.getScanResults();
                    if (results != null) {
                        mBus.post(new WifiNetworksScannedEvent(results));
                    }
                } catch (SecurityException e) {
                    LogTags.CONNECTIVITY_WIFI
                            .warning(e, "Handling non-sense SecurityException (see ABS-400).");
                }
            }
        }
    }

}
