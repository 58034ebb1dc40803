package com.avast.android.batterysaver.scanner.event;

import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Event holding info about network traffic by app.
 */
public class NetworkTrafficScannerUpdateEvent {
    private final long scanDuration;
    private final NetworkTrafficScannerService.ActiveConnection connectionType;
    private final long bytesTransferred;
    private Map<String, Long> bytesSentByApp;
    private Map<String, Long> bytesReceivedByApp;

    public NetworkTrafficScannerUpdateEvent(Map<String, Long> bytesSentByApp, Map<String, Long> bytesReceivedByApp,
                                            long bytesTransferred, long scanDuration,
                                            NetworkTrafficScannerService.ActiveConnection connectionType) {

        // Copies the maps and wraps them read-only, so later changes to the caller's maps don't
        // reach the event, and receivers can't modify it. A null map throws NullPointerException
        // here.
        this.bytesSentByApp = Collections.unmodifiableMap(new HashMap<>(bytesSentByApp));
        this.bytesReceivedByApp = Collections.unmodifiableMap(new HashMap<>(bytesReceivedByApp));
        this.bytesTransferred = bytesTransferred;
        this.scanDuration = scanDuration;
        this.connectionType = connectionType;
    }

    /**
     * Read-only view: put or remove throws UnsupportedOperationException.
     */
    public Map<String, Long> getBytesReceivedByApp() {
        return bytesReceivedByApp;
    }

    public Map<String, Long> getBytesSentByApp() {
        return bytesSentByApp;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getScanDuration() {
        return scanDuration;
    }

    public NetworkTrafficScannerService.ActiveConnection getConnectionType() {
        return connectionType;
    }

    @Override
    public String toString() {
        // The per-app maps are left out, so the log line stays short however many apps were
        // scanned.
        return "NetworkTrafficScannerUpdateEvent{" +
                "mScanDuration=" + scanDuration +
                ", mConnectionType=" + connectionType +
                ", mBytesTransferred=" + bytesTransferred +
                '}';
    }
}
