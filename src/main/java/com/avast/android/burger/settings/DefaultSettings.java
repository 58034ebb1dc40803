/*
 * Keeps the time of the last heart beat as a long in a private shared-preferences file, and reads
 * and writes it through the Settings interface.
 */
package com.avast.android.burger.settings;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Default implementation of the settings
 * 
 */
public class DefaultSettings implements Settings {

    private static final String HEART_BEAT_TIME = "burgerLastHeartBeatTime";

    private static final String PREF_NAME = "burger";

    private SharedPreferences mPreferences;

    @Inject
    public DefaultSettings(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public long getLastHeartBeatTime() {
        // Returns -1 when no time has been stored yet.
        return mPreferences.getLong(HEART_BEAT_TIME, -1);
    }

    @Override
    public void setLastHeartBeatTime(long heartBeatTime) {
        // commit() writes at once, before returning, and its boolean result is ignored here.
        mPreferences.edit().putLong(HEART_BEAT_TIME, heartBeatTime).commit();
    }
}
