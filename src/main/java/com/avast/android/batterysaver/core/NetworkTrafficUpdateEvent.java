package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Event carrying all information regarding a single network traffic scan.
 *
 */
public class NetworkTrafficUpdateEvent {
    private final long scanDurationMillis;

    private final NetworkTrafficScannerService.ConnectionType connectionType;

    private final long bytesTransferred;

    private Map<String, Long> rxBytesByPackage;

    private Map<String, Long> txBytesByPackage;

    public NetworkTrafficUpdateEvent(Map<String, Long> rxBytesByPackage, Map<String, Long> txBytesByPackage, long bytesTransferred,
                                     long scanDurationMillis, NetworkTrafficScannerService.ConnectionType connectionType) {
        // The maps are copied and wrapped, so later changes by the caller are not seen and the
        // stored maps cannot be modified. A null map throws here.
        this.rxBytesByPackage = Collections.unmodifiableMap(new HashMap<>(rxBytesByPackage));
        this.txBytesByPackage = Collections.unmodifiableMap(new HashMap<>(txBytesByPackage));
        this.bytesTransferred = bytesTransferred;
        this.scanDurationMillis = scanDurationMillis;
        this.connectionType = connectionType;
    }

    /**
     * Bytes per package over Wi-Fi (the scanner passes its Wi-Fi map first).
     */
    public Map<String, Long> getRxBytesByPackage() {
        return rxBytesByPackage;
    }

    /**
     * Bytes per package over mobile data.
     */
    public Map<String, Long> getTxBytesByPackage() {
        return txBytesByPackage;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getScanDurationMillis() {
        return scanDurationMillis;
    }

    public NetworkTrafficScannerService.ConnectionType getConnectionType() {
        return connectionType;
    }

    @Override
    public String toString() {
        // The per-package byte maps are left out of this string.
        return "NetworkTrafficScannerUpdateEvent{" +
                "mScanDuration=" + scanDurationMillis +
                ", mConnectionType=" + connectionType +
                ", mBytesTransferred=" + bytesTransferred +
                '}';
    }
}
