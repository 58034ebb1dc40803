package com.avast.android.batterysaver.connectivity;

import android.annotation.SuppressLint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Posted when a network traffic scan finishes.
 */
public class NetworkTrafficScannedEvent {

    private NetworkTrafficService.TrafficLevel networkTraffic;
    private Map<Integer, Long> trafficByUid;
    private long timestamp;

    /**
     * Lint suggests SparseArray for Integer keys. A Map is kept so the copy below can be wrapped
     * as unmodifiable.
     */
    @SuppressLint("UseSparseArrays")
    public NetworkTrafficScannedEvent(NetworkTrafficService.TrafficLevel networkTraffic, Map<Integer, Long> trafficByUid, long timestamp) {
        this.networkTraffic = networkTraffic;
        // defensive, read-only copy
        this.trafficByUid = Collections.unmodifiableMap(new HashMap<>(trafficByUid));
        this.timestamp = timestamp;
    }

    public NetworkTrafficService.TrafficLevel getNetworkTraffic() {
        return networkTraffic;
    }

    public Map<Integer, Long> getTrafficByUid() {
        return trafficByUid;
    }

    /**
     * The length of the checked period in milliseconds (the service passes the time since its
     * baseline).
     */
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Prints only the traffic level.
        return "NetworkTrafficScannedEvent{" + "mNetworkTraffic=" + networkTraffic + '}';
    }
}
