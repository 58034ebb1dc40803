package com.avast.android.batterysaver.core;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Surface;

import javax.inject.Inject;

public class RotationControllerImpl implements RotationController {

    private final Context context;
    private final ContentResolver contentResolver;

    @Inject
    public RotationControllerImpl(Context context) {
        this.context = context;
        contentResolver = context.getContentResolver();
    }

    @Override
    public boolean isAvailable() {
        boolean canChange = false;

        if (contentResolver == null) {
            LogHolder.logger.debug("Content resolver is null, not doing anything.");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            LogHolder.logger.debug("Permission for Settings not granted");
        } else {
            try {
                // Only probes that the setting exists; the value is ignored.
                Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION);
                canChange = true;
            } catch (Settings.SettingNotFoundException e) {
                LogHolder.logger.debug(e, "Settings.System.ACCELEROMETER_ROTATION is not available.");
            }
        }

        return canChange;
    }

    @Override
    public boolean setEnabled(boolean enable) {
        // 1 turns auto-rotate on; 0 locks the screen to USER_ROTATION.
        return isAvailable() && Settings.System.putInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, enable ? 1 : 0);
    }

    @Override
    public boolean isEnabled() {
        boolean enabled = false;

        // Reading needs no write access, so isAvailable is not checked; a missing setting reads as
        // off.
        if (contentResolver != null) {
            try {
                enabled = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1;
            } catch (Settings.SettingNotFoundException e) {
                LogHolder.logger.debug(e, "Settings.System.ACCELEROMETER_ROTATION is not available.");
            }
        }

        return enabled;
    }

    /**
     * Set the user rotation to a certain angle.
     *
     * @param rotation {@link Surface#ROTATION_0}, {@link Surface#ROTATION_90}, {@link Surface#ROTATION_180} or {@link
     *                 Surface#ROTATION_270}.
     * @return True if the rotation was set, false if the value wasn't valid or it was not possible to set it.
     */
    @Override
    public boolean setUserRotation(int rotation) {
        // Values outside the four Surface constants, 0 to 3, are rejected before writing, e.g. 4
        // or -1.
        return isAvailable() && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270)
                && Settings.System.putInt(contentResolver, Settings.System.USER_ROTATION, rotation);
    }

    @Override
    public int getUserRotation() {
        // -1 signals the setting could not be read; valid values are 0 to 3.
        int rotation = -1;
        if (contentResolver != null) {
            try {
                rotation = Settings.System.getInt(contentResolver, Settings.System.USER_ROTATION);
            } catch (Settings.SettingNotFoundException e) {
                LogHolder.logger.debug(e, "Settings.System.USER_ROTATION is not available.");
            }
        }
        return rotation;
    }
}
