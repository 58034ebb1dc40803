package com.avast.android.batterysaver.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.avast.android.batterysaver.R;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * General settings live in the "prefs" file, which is a different file from the injected
 * "preferences" one.
 */
@Singleton
public class GeneralSettingsImpl implements SaverSettings {

    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long FOUR_DAYS_MILLIS = TimeUnit.DAYS.toMillis(4);
    private static final long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);

    private SharedPreferences prefs;
    private boolean developerOptionsAvailable;

    @Inject
    public GeneralSettingsImpl(Context context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        developerOptionsAvailable = context.getResources().getBoolean(R.bool.developer_options_available);
    }

    @Override
    public synchronized boolean hasGuid() {
        String profileName = prefs.getString("guid", null);
        return profileName != null;
    }

    /**
     * Synchronized so two first calls can't each create and store a different guid. An empty
     * stored string counts as missing. apply writes to disk asynchronously, but the new value is
     * visible to later reads at once.
     */
    @Override
    public synchronized String getGuid() {
        String profileName = prefs.getString("guid", null);

        if (TextUtils.isEmpty(profileName)) {
            // first run -> we are going to store new guid
            profileName = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("guid", profileName);
            editor.apply();
        }

        return profileName;
    }


    @Override
    public int getLastVersionCode() {
        // -1 means no version code has been stored yet.
        return prefs.getInt("last_version_code", -1);
    }

    @Override
    public void setLastVersionCode(int lastVersionCode) {
        prefs.edit().putInt("last_version_code", lastVersionCode).apply();
    }

    @Override
    public boolean isEulaAccepted() {
        return prefs.getBoolean("eula_accepted", false);
    }
}
