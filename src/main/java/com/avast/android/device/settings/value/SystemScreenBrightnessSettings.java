package com.avast.android.device.settings.value;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.avast.android.batterysaver.core.LogHolder;

import javax.inject.Inject;

/**
 * Manages Android's device screen brightness
 */
public class SystemScreenBrightnessSettings implements ScreenBrightnessSettings {

    private final Context context;
    private final ContentResolver resolver;

    @Inject
    public SystemScreenBrightnessSettings(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    @Override
    public boolean isBrightnessAvailable() {
        if (resolver == null) {
            LogHolder.LOGGER.debug("Content resolver is null, not doing anything.");
            return false;
        }

        boolean canSet = true;

        try {
            // From Android M on, writing system settings needs the user-granted permission that
            // canWrite reports.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
                LogHolder.LOGGER.debug("Permission for Settings not granted");
                return false;
            }

            // Read only to prove the setting exists; the value is discarded.
            Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            LogHolder.LOGGER.debug(e, "Settings.System.SCREEN_BRIGHTNESS is not available.");
            canSet = false;
        }

        return canSet;
    }

    @Override
    public boolean setBrightness(int brightness) {
        if (!isBrightnessAvailable()) {
            return false;
        }

        // Clamped to 1..255, the SCREEN_BRIGHTNESS range; 0 or negative becomes 1.
        if (brightness < 1) {
            brightness = 1;
        } else if (brightness > 255) {
            brightness = 255;
        }

        final boolean success = Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);

        // below api 17 the brightness is also applied through a short-lived activity
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            startDummyActivity(brightness);
        }

        return success;
    }

    private void startDummyActivity(int brightness) {
        Intent intent = new Intent(context, DummyScreenBrightnessActivity.class);
        // NEW_TASK is needed because the context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Scaled to the window's 0..1 range, e.g. 128 gives about 0.502 and 255 gives 1.0.
        intent.putExtra("brightness", (float) brightness / 255F);
        context.startActivity(intent);
    }

    @Override
    public int getBrightness() {
        // Stays -1 when there is no resolver or the setting is missing.
        int value = -1;

        if (resolver != null) {
            try {
                value = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                LogHolder.LOGGER.debug(e, "Settings.System.SCREEN_BRIGHTNESS is not available.");
            }
        }

        return value;
    }

    @Override
    public boolean setAutoBrightness(int brightness) {
        if (!isBrightnessAvailable()) {
            return false;
        }

        // better do some validation
        if (brightness < 1) {
            brightness = 1;
        } else if (brightness > 255) {
            brightness = 255;
        }

        // e.g. 1 gives about -0.992, 128 about 0.004 and 255 gives 1.0.
        float autoBrightnessValue = brightnessToAutoAdj(brightness);
        boolean success;
        try {
            success = Settings.System.putFloat(resolver, "screen_auto_brightness_adj", autoBrightnessValue);
        } catch (IllegalArgumentException e) {
            LogHolder.LOGGER.warning(e, "Cannot set auto-brightness value: " + autoBrightnessValue);
            success = false;
        }
        return success;
    }

    @Override
    public int getAutoBrightness() {
        int value;
        if (resolver == null) {
            value = -1;
        } else {
            try {
                float autoAdj = Settings.System.getFloat(resolver, "screen_auto_brightness_adj");
                value = autoAdjToBrightness(autoAdj);
            } catch (Settings.SettingNotFoundException e) {
                LogHolder.LOGGER.debug(e, "Settings.System.SCREEN_AUTO_BRIGHTNESS_ADJ is not available.");

                // if the auto-brightness value cannot be determined, fallback to the real brightness level
                value = getBrightness();
            }
        }

        return value;
    }

    /**
     * Convert the auto adjustment value to Android's brightness value.
     *
     * @param adj auto brightness adjustment value
     */
    public static int autoAdjToBrightness(float adj) {
        // Values outside -1..1 map to the middle value 127.
        if (adj < -1.0f || adj > 1.0f) {
            // out of range
            return 127;
        }

        // e.g. -1 gives 0, 0 gives 128 (127.5 rounded up) and 1 gives 255.
        return Math.round(((adj + 1.0f) / 2.0f) * 255f);
    }

    /**
     * Convert the brightness value to Android's Settings.System.SCREEN_AUTO_BRIGHTNESS_ADJ == <-1.0f ; 1.0f>
     *
     * @param brightness value in range <1; 255>
     */
    private static float brightnessToAutoAdj(int brightness) {
        // Out-of-range input maps to 0, the neutral adjustment.
        if (brightness < 1 || brightness > 255) {
            // out of range
            return 0;
        }

        // Maps 1..255 linearly onto -1..1.
        return (((float) brightness / 255f) * 2f) - 1f;
    }
}
