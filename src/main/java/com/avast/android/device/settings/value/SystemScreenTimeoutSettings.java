package com.avast.android.device.settings.value;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.avast.android.batterysaver.core.LogHolder;

import javax.inject.Inject;

/**
 * Manages Android's device screen timeout
 */
public class SystemScreenTimeoutSettings implements ScreenTimeoutSettings {

    private final Context context;
    private final ContentResolver resolver;

    @Inject
    public SystemScreenTimeoutSettings(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    @Override
    public boolean isTimeoutAvailable() {
        if (resolver == null) {
            LogHolder.LOGGER.debug("Content resolver is null, not doing anything.");
            return false;
        }

        boolean canSet = true;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
                LogHolder.LOGGER.debug("Permission for Settings not granted");
                return false;
            }

            // Read only to prove the setting exists; the value is discarded.
            Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            LogHolder.LOGGER.debug(e, "Settings.System.SCREEN_OFF_TIMEOUT is not available.");
            canSet = false;
        }

        return canSet;
    }

    @Override
    public boolean setTimeout(int timeout) {
        // -2 marks an unknown timeout and is never written
        return isTimeoutAvailable() && (timeout != -2) && Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    @Override
    public int getTimeout() {
        // -2 is returned when unreadable, the same value setTimeout refuses to write.
        int value = -2;

        if (resolver != null) {
            try {
                value = Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT);
            } catch (Settings.SettingNotFoundException e) {
                LogHolder.LOGGER.debug(e, "Settings.System.SCREEN_OFF_TIMEOUT is not available.");
            }
        }

        return value;
    }
}
