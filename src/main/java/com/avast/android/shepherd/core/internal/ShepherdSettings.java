/*
 * Keeps the library's persistent state in one private SharedPreferences file, reached through a
 * single shared instance. Each getter reads one key with a fixed default (false, 0 or null). Each
 * setter writes one key with apply(), so the write reaches disk asynchronously while later reads
 * in the process already see the new value. The config bytes are stored as a Base64 string because
 * preferences cannot hold raw byte arrays.
 */
package com.avast.android.shepherd.core.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Persistent state of the Shepherd library: whether it runs, the update times, the fallback switch and
 * the last config received.
 */
public class ShepherdSettings {

    private static final String PREFS_NAME = "shepherd";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_FALLBACK_ENABLED = "fallback_enabled";
    private static final String KEY_LAST_UPDATE_TIME = "last_update_time";
    private static final String KEY_NEXT_UPDATE_TIME = "next_update_time";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_BACKEND_URL = "backend_url";

    private static ShepherdSettings sInstance;

    private final SharedPreferences mPrefs;

    private ShepherdSettings(Context context) {
        // Uses the application context so the singleton does not keep a passed-in activity or
        // service alive.
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized ShepherdSettings getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ShepherdSettings(context);
        }
        return sInstance;
    }

    public boolean isEnabled() {
        return mPrefs.getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public boolean isFallbackEnabled() {
        return mPrefs.getBoolean(KEY_FALLBACK_ENABLED, false);
    }

    public void setFallbackEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_FALLBACK_ENABLED, enabled).apply();
    }

    public long getLastUpdateTime() {
        // 0 means no update has been recorded yet.
        return mPrefs.getLong(KEY_LAST_UPDATE_TIME, 0L);
    }

    public void setLastUpdateTime(long time) {
        mPrefs.edit().putLong(KEY_LAST_UPDATE_TIME, time).apply();
    }

    public long getNextUpdateTime() {
        return mPrefs.getLong(KEY_NEXT_UPDATE_TIME, 0L);
    }

    public void setNextUpdateTime(long time) {
        mPrefs.edit().putLong(KEY_NEXT_UPDATE_TIME, time).apply();
    }

    /**
     * The last config received, as the backend sent it; null before the first successful update.
     */
    public byte[] getConfigBytes() {
        String stored = mPrefs.getString(KEY_CONFIG, null);
        // NO_WRAP on both sides keeps the stored string on a single line and makes the decode
        // mirror the encode exactly.
        return stored != null ? Base64.decode(stored, Base64.NO_WRAP) : null;
    }

    public void setConfigBytes(byte[] config) {
        mPrefs.edit().putString(KEY_CONFIG, Base64.encodeToString(config, Base64.NO_WRAP)).apply();
    }

    /**
     * The config backend to ask; the given default unless a setting points elsewhere.
     */
    public String getBackendUrl(String defaultUrl) {
        return mPrefs.getString(KEY_BACKEND_URL, defaultUrl);
    }

    public void setBackendUrl(String url) {
        mPrefs.edit().putString(KEY_BACKEND_URL, url).apply();
    }
}
