package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps flags in the private "adc-state" preferences file.
 */
@Singleton
public class AdcStateStore {
    private final SharedPreferences prefs;

    @Inject
    public AdcStateStore(Context context) {
        prefs = context.getSharedPreferences("adc-state", Context.MODE_PRIVATE);
    }

    public void setInitialized() {
        putFlag("initialized", true);
    }

    public boolean isInitialized() {
        return getFlag("initialized");
    }

    private void putFlag(String key, boolean value) {
        // apply() writes asynchronously, but the in-memory value is visible at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    private boolean getFlag(String key) {
        // A flag that was never set reads as false.
        return prefs.getBoolean(key, false);
    }
}
