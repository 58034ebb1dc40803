package com.avast.android.batterysaver.util;

import com.avast.android.shepherd.Shepherd;

public class TrackingUtils {

    public static boolean isTrackingAllowed() {
        // Tracking is allowed when the config has no value for this key.
        return Shepherd.getConfig().getBoolean("key_tracking_allowed", true).booleanValue();
    }
}
