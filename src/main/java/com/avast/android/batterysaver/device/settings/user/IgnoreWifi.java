package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.avast.android.batterysaver.core.WifiControllerImpl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.inject.Inject;

public class IgnoreWifi extends WifiControllerImpl {

    @Inject
    @SuppressFBWarnings(value = "IS2_INCONSISTENT_SYNC",
            justification = "Dagger generated members injector causes a not synchronized access, which we're OK with, as it happens only during initial inject.")
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    public IgnoreWifi(Context context) {
        super(context);
    }

    @Override
    protected synchronized void applyWifiState(boolean enabled) {
        // Enabling and disabling count as already there, so a repeat request mid-transition
        // records nothing. WIFI_STATE_UNKNOWN always counts as a change.
        if (isWantToChangeWifiState(enabled)) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.WIFI_SWITCH);
        }
        super.applyWifiState(enabled);
    }

    // True when Wi-Fi is neither in nor moving towards the requested state.
    private boolean isWantToChangeWifiState(boolean enabled) {
        int state = getWifiState();
        return (enabled && state != WifiManager.WIFI_STATE_ENABLED && state != WifiManager.WIFI_STATE_ENABLING)
                || (!enabled && state != WifiManager.WIFI_STATE_DISABLED && state != WifiManager.WIFI_STATE_DISABLING);
    }
}
