package com.avast.android.batterysaver.connectivity.event;

import java.util.Arrays;

public class InternetOnEvent {

    public InternetOnEvent(EnabledNetwork[] enabledNetworks) {
        // Copies the array, so later edits to the caller's array don't reach the event. A null
        // array throws.
        mEnabledNetworks = Arrays.copyOf(enabledNetworks, enabledNetworks.length, EnabledNetwork[].class);
    }

    private EnabledNetwork[] mEnabledNetworks;

    @Override
    public String toString() {
        return "InternetOnEvent{" +
                "mEnabledNetworks=" + Arrays.toString(mEnabledNetworks) +
                '}';
    }

    public enum EnabledNetwork {
        MOBILE, WIFI;
    }
}
