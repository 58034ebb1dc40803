package com.avast.android.device.settings.value;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.avast.android.device.settings.SettingsAlfs;

import javax.inject.Inject;

/**
 * Implementation of interface for controlling screen timeout.
 * <p/>
 * This implementation controls timeout by writing the system setting.
 */
public class ScreenTimeoutSetting implements ScreenTimeout {

    /** Content resolver used for settings access */
    private ContentResolver contentResolver;

    /**
     * Construct screen timeout setting.
     *
     * @param context Context of app, it uses {@link Context#getContentResolver()} to access its
     *                {@link ContentResolver}.
     */
    @Inject
    public ScreenTimeoutSetting(Context context) {
        contentResolver = context.getContentResolver();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAvailable() {
        boolean available = false;

        if (contentResolver == null) {
            SettingsAlfs.log.warn("Content resolver is null, not doing anything.");
        } else {
            try {
                // Reading the key is the only availability probe. An absent key means unavailable.
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT);
                available = true;
            } catch (Settings.SettingNotFoundException e) {
                SettingsAlfs.log.warn(e, "Settings.System.SCREEN_OFF_TIMEOUT is not available.");
            }
        }

        return available;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTimeout(int timeout) {
        if (isAvailable()) {

            // The timeout is not validated, so zero or negative values are stored as given.
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTimeout() {
        // The failure sentinel is -2, not -1 as in ScreenBrightnessSetting. Callers must test for
        // -2.
        int timeout = -2;
        if (isAvailable()) {
            try {
                timeout = Settings.System.getInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT);
            } catch (Settings.SettingNotFoundException e) {
                SettingsAlfs.log.warn(e, "Settings.System.SCREEN_OFF_TIMEOUT is not available.");
            }
        }
        return timeout;
    }
}
