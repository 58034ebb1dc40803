package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.batterysaver.core.MasterSyncSettings;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;
import com.avast.android.batterysaver.core.WifiController;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.VibrationHaptic;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Captures the current device settings, the last known location and the connected Wi-Fi network
 * into one Snapshot.
 */
public class DeviceSnapshoter implements Snapshoter {

    @Inject
    LocationProvider2 mLocationUtil;

    @Inject
    BluetoothController mBluetooth;

    @Inject
    Gps mGps;

    @Inject
    MobileDataController mMobileData;

    @Inject
    ScreenBrightnessSettings mScreenBrightness;

    @Inject
    AutoBrightnessController mScreenBrightnessMode;

    @Inject
    ScreenTimeoutSettings mScreenTimeout;

    @Inject
    RotationController mScreenRotation;

    @Inject
    MasterSyncSettings mAutoSynchronization;

    @Inject
    VibrationHaptic mVibrationHaptic;

    @Inject
    RingVibrationController mVibrationRinger;

    @Inject
    WifiController mWifi;

    private Context context;

    /**
     * Fields are injected from the application component here, so they are ready whether or not a
     * caller injects members afterwards.
     */
    @Inject
    public DeviceSnapshoter(Context context) {
        this.context = context;
        BatterySaverApplication.fromContext(context).getComponent().inject(this);
    }

    @Override
    public BatterySaverProto.Snapshot takeSnapshot() {
        final BatterySaverProto.Snapshot.Builder snapshot = BatterySaverProto.Snapshot.newBuilder();

        // Every snapshot gets a fresh random id and the capture time in epoch milliseconds.
        snapshot.setId(UUID.randomUUID().toString());
        snapshot.setTimestamp(new Date().getTime());

        // Without a last known location, latitude, longitude and accuracy stay unset.
        Location last = mLocationUtil.getLastLocation();
        if (last != null) {
            snapshot.setLatitude(last.getLatitude());
            snapshot.setLongitude(last.getLongitude());
            snapshot.setAccuracy(last.getAccuracy());
        }

        snapshot.setBluetoothEnabled(mBluetooth.isEnabled());
        snapshot.setGpsEnabled(mGps.isGpsEnabled());
        snapshot.setMobileDataEnabled(mMobileData.isEnabled());
        snapshot.setAutoBrightnessMode(mScreenBrightnessMode.isEnabled());

        // in auto mode on Lollipop and later, the auto brightness value is stored instead of the manual brightness
        int brightness = (mScreenBrightnessMode.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                mScreenBrightness.getAutoBrightness() : mScreenBrightness.getBrightness();
        // A brightness of -1 leaves the field unset instead of being stored.
        if (brightness != -1) {
            snapshot.setBrightness(brightness);
        }

        int timeout = mScreenTimeout.getTimeout();
        // A timeout of -2 leaves the field unset. Any other value is divided by 1000 with
        // truncation: 30000 gives 30, 1500 gives 1.
        if (timeout != -2) {
            snapshot.setScreenTimeout(timeout / 1000);
        }

        snapshot.setAutoRotation(mScreenRotation.isEnabled());
        snapshot.setAutoSynchronization(mAutoSynchronization.isMasterSyncAutomatically());
        snapshot.setHapticFeedbackEnabled(mVibrationHaptic.isHapticFeedbackEnabled());
        snapshot.setVibrateWhenRinging(mVibrationRinger.isEnabled());
        snapshot.setWifiEnabled(mWifi.isEnabled());

        BatterySaverProto.WifiNetwork.Builder wifiNetwork = BatterySaverProto.WifiNetwork.newBuilder();

        // Both values are empty strings when the device is not on Wi-Fi or the network cannot be
        // named.
        wifiNetwork.setSsid(currentSsid());
        wifiNetwork.setBssid(currentBssid());

        snapshot.setWifiNetwork(wifiNetwork.build());

        return snapshot.build();
    }

    /**
     * Returns the SSID exactly as WifiInfo reports it. A missing active network, a non-Wi-Fi
     * network, a hidden or null SSID, or the "<unknown ssid>" placeholder all give "".
     */
    private String currentSsid() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if ( activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wm.getConnectionInfo();
                if (wifiInfo != null && !wifiInfo.getHiddenSSID() && wifiInfo.getSSID() != null && !wifiInfo.getSSID().equals("<unknown ssid>")) {
                    return wifiInfo.getSSID();
                }
            }
        }

        return "";
    }

    private String currentBssid() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if ( activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

                WifiInfo wifiInfo = wm.getConnectionInfo();

                if (wifiInfo != null && !wifiInfo.getHiddenSSID() && !wifiInfo.getSSID().equals("<unknown ssid>")) {
                    String connectedSSID = wifiInfo.getSSID();

                    // the BSSID is looked up in the scan results by the quoted SSID of the connected network
                    final List<ScanResult> scanResults = wm.getScanResults();
                    if (scanResults != null) {
                        // The first matching scan result is returned. If several access points
                        // share the SSID, the result is whichever one is listed first.
                        for (ScanResult scanResult : scanResults) {
                            if (("\"" + scanResult.SSID + "\"").equals(connectedSSID)) {
                                return scanResult.BSSID;
                            }
                        }
                    }
                }
            }
        }

        // Returns "" when there is no active Wi-Fi network, the SSID is hidden or unknown, there
        // are no scan results, or nothing matches.
        return "";
    }
}
