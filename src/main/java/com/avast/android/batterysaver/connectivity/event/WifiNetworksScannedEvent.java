package com.avast.android.batterysaver.connectivity.event;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WifiNetworksScannedEvent {

    private Set<String> mSsids;
    private List<ScanResult> mScanResults;

    public WifiNetworksScannedEvent(List<ScanResult> scanResults) {
        // This is a read-only view of the caller's list, not a copy. A null list throws.
        mScanResults = Collections.unmodifiableList(scanResults);

        final Set<String> ssids = new HashSet<String>();

        for (ScanResult scanResult : mScanResults) {
            // Null and empty SSIDs are skipped and duplicates collapse. For example, "home",
            // "home" and "" give the set {"home"}.
            if (!TextUtils.isEmpty(scanResult.SSID)) {
                ssids.add(scanResult.SSID);
            }
        }

        // The set is built once, so later changes to the list don't update it.
        this.mSsids = Collections.unmodifiableSet(ssids);
    }

    public Set<String> getSsids() {
        return mSsids;
    }

    @Override
    public String toString() {
        return "WifiNetworksScannedEvent{" +
                "mSsids=" + mSsids +
                '}';
    }
}
