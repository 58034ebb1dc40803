package com.avast.android.batterysaver.core;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import javax.inject.Inject;

public class AutoBrightnessControllerImpl implements AutoBrightnessController {

    private final Context context;
    private final ContentResolver contentResolver;

    @Inject
    public AutoBrightnessControllerImpl(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public boolean isAvailable() {
        boolean isAvailable = false;

        if (contentResolver == null) {
            LogHolder.logger.debug("Content resolver is null, not doing anything.");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            LogHolder.logger.debug("Permission for Settings not granted");
        } else {
            try {
                // Only probes that the setting exists; the value is ignored.
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
                isAvailable = true;
            } catch (Settings.SettingNotFoundException e) {
                LogHolder.logger.debug(e, "Settings.System.SCREEN_BRIGHTNESS_MODE is not available.");
            }
        }

        return isAvailable;
    }

    @Override
    public boolean isEnabled() {
        boolean enabled = false;

        if (contentResolver != null) {
            try {
                // Reading needs no write access, so isAvailable is skipped; a missing setting
                // reads as disabled.
                enabled = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            } catch (Settings.SettingNotFoundException e) {
                LogHolder.logger.debug(e, "Settings.System.SCREEN_BRIGHTNESS_MODE is not available.");
            }
        }

        return enabled;
    }

    @Override
    public boolean setEnabled(boolean enable) {
        // Writes only after isAvailable passes.
        return isAvailable() && Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, enable ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }
}
