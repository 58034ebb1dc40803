package com.avast.android.batterysaver.core;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.Surface;

import javax.inject.Inject;

public class RotationSettings {

    private ContentResolver contentResolver;

    @Inject
    public RotationSettings(Context context) {
        contentResolver = context.getContentResolver();
    }

    /**
     * @return True if it is possible to change the rotation settings.
     */
    public boolean isAutoRotationAvailable() {
        // Every public method goes through this check, so a null resolver turns all of them into
        // no-ops or default results.
        if (contentResolver == null) {
            TaskKillerLog.utilTag.debug("Content resolver is null, not doing anything.");
            return false;
        }

        try {
            // Reading the setting serves as the probe; its value is ignored here.
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            TaskKillerLog.utilTag.debug(e, "Settings.System.ACCELEROMETER_ROTATION is not available.");
            return false;
        }

        return true;
    }

    /**
     * Set auto rotation setting of the device.
     *
     * @param autoRotation True if auto rotation should be enabled, false otherwise.
     */
    public void setAutoRotation(boolean autoRotation) {
        if (isAutoRotationAvailable()) {
            // Stores 1 for enabled and 0 for disabled. Writing requires permission to change
            // system settings; see WriteSettingsUtils.
            Settings.System.putInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION,
                    autoRotation ? 1 : 0);
        }
    }

    /**
     * Checks auto rotation setting of the device.
     *
     * @return True if auto rotation is enabled, false otherwise. False if the setting cannot be
     * changed on this device.
     */
    public boolean isAutoRotationEnabled() {
        if (isAutoRotationAvailable()) {
            try {
                // Any stored value other than 1 counts as disabled.
                return Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
                        == 1;
            } catch (Settings.SettingNotFoundException e) {
                TaskKillerLog.utilTag.debug(e, "Settings.System.ACCELEROMETER_ROTATION is not available.");
            }
        }

        return false;
    }

    /**
     * Sets user rotation setting of the device.
     *
     * @param userRotation User rotation mod to be set.
     */
    public void setUserRotation(int userRotation) {
        // Values outside ROTATION_0 to ROTATION_270 are ignored silently. USER_ROTATION is gated
        // on the accelerometer setting being readable.
        if (isAutoRotationAvailable() &&
                (userRotation == Surface.ROTATION_0 || userRotation == Surface.ROTATION_90
                        || userRotation == Surface.ROTATION_180 || userRotation == Surface.ROTATION_270)) {
            Settings.System.putInt(contentResolver, Settings.System.USER_ROTATION, userRotation);
        }
    }

    /**
     * Gets user rotation setting of the device.
     *
     * @return Current user rotation setting, or -1 if it is not available. The possible values are:
     * Surface.ROTATION_0 == 0;
     * Surface.ROTATION_90 == 1;
     * Surface.ROTATION_180 == 2;
     * Surface.ROTATION_270 == 3.
     */
    public int getUserRotation() {
        // Stays -1 when the setting is unavailable or missing.
        int userRotation = -1;

        if (isAutoRotationAvailable()) {
            try {
                userRotation = Settings.System.getInt(contentResolver, Settings.System.USER_ROTATION);
            } catch (Settings.SettingNotFoundException e) {
                TaskKillerLog.utilTag.debug(e, "Settings.System.USER_ROTATION is not available.");
            }
        }

        return userRotation;
    }
}
