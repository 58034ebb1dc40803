package com.avast.android.batterysaver.host;

import android.net.TrafficStats;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * The phone's traffic counters of each app (by uid), which Robolectric reports unsupported: the bytes an app
 * received since boot, and a quarter of that sent (as the phone's totals).
 */
@Implements(TrafficStats.class)
public class PhoneTrafficStats extends ShadowTrafficStats {

    static final Map<Integer, Long> received = new HashMap<>();

    @Implementation
    protected static long getUidRxBytes(int uid) {
        return received.getOrDefault(uid, 0L);
    }

    @Implementation
    protected static long getUidTxBytes(int uid) {
        return received.getOrDefault(uid, 0L) / 4;
    }
}
