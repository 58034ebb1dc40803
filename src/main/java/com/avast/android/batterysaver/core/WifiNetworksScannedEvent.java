package com.avast.android.batterysaver.core;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WifiNetworksScannedEvent {
    private List<ScanResult> results;
    private Set<String> ssids;

    public WifiNetworksScannedEvent(List<ScanResult> results) {
        // This is a read-only view, not a copy, so changes to the caller's list still show
        // through.
        this.results = Collections.unmodifiableList(results);
        Set<String> ssids = new HashSet<>();

        // SSIDs are collected once, skipping null or empty ones and merging duplicates, so later
        // list changes don't reach ssids.
        for (ScanResult result : this.results) {
            if (!TextUtils.isEmpty(result.SSID)) {
                ssids.add(result.SSID);
            }
        }

        this.ssids = Collections.unmodifiableSet(ssids);
    }

    public Set<String> getSsids() {
        return ssids;
    }

    @Override
    public String toString() {
        return "WifiNetworksScannedEvent{" +
                "mSsids=" + ssids +
                '}';
    }
}
