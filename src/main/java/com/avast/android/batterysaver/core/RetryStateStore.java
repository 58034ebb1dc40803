/*
 * Persists retry attempt counts per key in the private SharedPreferences file "retry-state", under
 * "attempts-" plus the key. A key that was never written reads as 0. The singleton keeps the
 * preferences from the first context passed and ignores later ones.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class RetryStateStore {
    private static RetryStateStore instance;

    private final SharedPreferences preferences;

    private RetryStateStore(Context context) {
        preferences = context.getSharedPreferences("retry-state", Context.MODE_PRIVATE);
    }

    public static RetryStateStore getInstance(Context context) {
        if (instance == null) {
            synchronized (RetryStateStore.class) {
                if (instance == null) {
                    instance = new RetryStateStore(context);
                }
            }
        }
        return instance;
    }

    public int getAttempts(String key) {
        return readAttempts("attempts-" + key);
    }

    public void setAttempts(String key, int attempts) {
        writeAttempts("attempts-" + key, attempts);
    }

    private void writeAttempts(String key, int value) {
        // apply() writes to disk asynchronously, but the next read already sees the new value in
        // memory.
        preferences.edit().putInt(key, value).apply();
    }

    private int readAttempts(String key) {
        return preferences.getInt(key, 0);
    }
}
