package com.avast.android.burger.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {

    private static Settings instance;

    private SharedPreferences preferences;

    private Settings(Context context) {
        preferences = context.getSharedPreferences("burger", Context.MODE_PRIVATE);
    }

    /**
     * Only the context from the first call is used. Later calls return the same instance
     * regardless of the argument.
     */
    public synchronized static Settings getInstance(Context context) {
        if (instance == null) {
            instance = new Settings(context);
        }
        return instance;
    }

    public long getLastUpdateAttemptTime() {
        // Returns -1 when no attempt time has been stored yet.
        return preferences.getLong("burgerLastUpdateAttemptTime", -1);
    }

    public void setLastUpdateAttemptTime(long timestamp) {
        // commit writes synchronously and blocks until the value is persisted.
        preferences.edit().putLong("burgerLastUpdateAttemptTime", timestamp).commit();
    }

    public long getLastUpdateAlarmTime() {
        return preferences.getLong("burgerLastUpdateAlarmTime", -1);
    }

    public void setLastUpdateAlarmTime(long timestamp) {
        preferences.edit().putLong("burgerLastUpdateAlarmTime", timestamp).commit();
    }

}
