package com.avast.android.batterysaver.core;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import javax.inject.Inject;

public class RingVibrationControllerImpl implements RingVibrationController {

    private final Context context;
    private final ContentResolver contentResolver;

    @Inject
    public RingVibrationControllerImpl(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public boolean isAvailable() {
        // Each failed check clears this, so all four checks must pass for true.
        boolean available = true;

        if (contentResolver == null) {
            LogHolder.logger.debug("Content resolver is null, not doing anything.");
            available = false;
        } else if (((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)) == null) {
            LogHolder.logger.debug("Vibrator is not found.");
            available = false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            LogHolder.logger.debug("Permission for Settings not granted");
            available = false;
        } else {
            try {
                Settings.System.getInt(contentResolver, Settings.System.VIBRATE_WHEN_RINGING);
            } catch (Settings.SettingNotFoundException e) {
                available = false;
                LogHolder.logger.debug(e, "Settings.System.VIBRATE_WHEN_RINGING is not available.");
            }
        }

        return available;
    }

    @Override
    public boolean setEnabled(boolean enable) {
        boolean success = false;

        if (isAvailable()) {
            // An IllegalArgumentException from the write is caught and reported as false.
            try {
                success = Settings.System.putInt(contentResolver, Settings.System.VIBRATE_WHEN_RINGING, enable ? 1 : 0);
            } catch (IllegalArgumentException e) {
                //couldn't change the vibrations settings
                LogHolder.logger.debug(e, "Could not change vibrations settings.");
            }
        }
        return success;
    }

    @Override
    public boolean isEnabled() {
        boolean enabled = false;

        if (contentResolver != null) {
            try {
                // Reading needs no write access, so availability is not checked; a missing setting
                // reads as off.
                enabled = Settings.System.getInt(contentResolver, Settings.System.VIBRATE_WHEN_RINGING) == 1;
            } catch (Settings.SettingNotFoundException e) {
                LogHolder.logger.debug(e, "Settings.System.VIBRATE_WHEN_RINGING is not available.");
            }
        }

        return enabled;
    }
}
