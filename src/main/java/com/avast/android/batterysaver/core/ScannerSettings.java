package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.SharedPreferences;

import eu.inmite.android.fw.DebugLog;

/**
 * Scanner flags stored in the private "config_scanner" preferences.
 */
public class ScannerSettings implements StorageProvider {
    private SharedPreferences preferences;

    private final Context context;

    public ScannerSettings(Context context) {
        this.context = context;
        initPreferences();
    }

    private void initPreferences() {
        // A failure is only logged; the first later access then throws IllegalStateException.
        try {
            preferences = context.getSharedPreferences("config_scanner", Context.MODE_PRIVATE);
        } catch (Exception e) {
            DebugLog.error("Init SharedPreferences failed", e);
        }
    }

    private SharedPreferences getPreferences() {
        if (preferences == null) {
            throw new IllegalStateException("ScannerSettings was not initialized before first use.");
        } else {
            return preferences;
        }
    }

    public boolean isWritableErrorTracked() {
        return getPreferences().getBoolean("WRITABLE_ERROR_TRACKED", false);
    }

    public void setWritableErrorTracked() {
        // apply writes asynchronously. Nothing here clears the flag once it is set.
        getPreferences().edit().putBoolean("WRITABLE_ERROR_TRACKED", true).apply();
    }
}
