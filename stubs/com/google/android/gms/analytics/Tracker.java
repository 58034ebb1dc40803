// Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker (see GoogleAnalytics): keeps the
// values set on it, adds them to each hit and writes the hit to the device log instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {

    private final GoogleAnalytics analytics;

    private final Map<String, String> values = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        values.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String get(String key) {
        return values.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableExceptionReporting(boolean enable) {
        set("&exr", enable ? "1" : null);
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        set("&aip", enable ? null : "1");
    }

    /**
     * Logs the hit with the tracker's values under the hit's own; an opted-out app logs nothing.
     */
    public void send(Map<String, String> params) {
        if (analytics.getAppOptOut()) {
            return;
        }
        Map<String, String> hit = new TreeMap<>(values);
        hit.putAll(params);
        Log.i(GoogleAnalytics.LOG_TAG, "Hit: " + hit);
    }
}
