package com.avast.android.device.settings.value;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.avast.android.device.settings.SettingsAlfs;

import javax.inject.Inject;

/**
 * Implementation of interface for controlling screen brightness.<br/>
 * <p/>
 * Works both for manual and auto-brightness.<br/>
 * <p/>
 * <em>Important: </em> Needs <code>android.permission.WRITE_SETTINGS</code>.
 */
public class ScreenBrightnessSetting implements ScreenBrightness {

    /** Content resolver used for settings access */
    private ContentResolver contentResolver;

    /** Context for starting activity needed on older Androids */
    private Context context;

    /**
     * Construct screen brightness setting.
     *
     * @param context Context of app, it uses {@link Context#getContentResolver()} to access its
     *                {@link ContentResolver}.
     */
    @Inject
    public ScreenBrightnessSetting(Context context) {
        // The context is kept only so that launchDummyActivity can start an Activity. Settings
        // reads and writes go through the resolver.
        this.context = context;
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
                // The value is discarded. This read only checks that the key exists, and
                // SettingNotFoundException marks it as unavailable.
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
                available = true;
            } catch (Settings.SettingNotFoundException e) {
                SettingsAlfs.log.warn(e, "Settings.System.SCREEN_BRIGHTNESS is not available.");
            }
        }

        return available;
    }

    /**
     * Set screen brightness for manual brightness.<br/>
     * <p/>
     * If new brightness is not in range 1 - 255, it's set to nearest minimal or maximal allowed value.
     * For Android 4.1 and earlier, it opens an Activity to force the changes.
     *
     * @param brightness New brightness (1 - 255)
     */
    @Override
    public void setBrightness(int brightness) {

        // Every getter and setter checks availability again, so a null resolver or a missing key
        // turns the call into a no-op.
        if (isAvailable()) {
            // Constraint value between 1 and 255
            if (brightness < 1) {
                brightness = 1;
            } else if (brightness > 255) {
                brightness = 255;
            }

            try {
                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
            } catch (SecurityException e) {
                SettingsAlfs.log.warn(e, "Settings.System.SCREEN_BRIGHTNESS cannot be written.");
                return;
            }

            if (Build.VERSION.SDK_INT < 17) {
                // Until Android 4.1 a dummy activity is launched to apply the new brightness.
                launchDummyActivity(brightness);
            }
        }
    }

    /**
     * Launch Activity until Android 4.1 to force the changes of value.
     *
     * @param brightness New brightness to set.
     */
    private void launchDummyActivity(int brightness) {
        Intent intent = new Intent(context, DummyScreenBrightnessActivity.class);
        // NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The extra is a 0..1 fraction: 255 gives 1.0 and 128 gives about 0.502. The 255f divisor
        // keeps the division in float; integer division would give 0 below 255.
        intent.putExtra("brightness", brightness / 255f);
        context.startActivity(intent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getBrightness() {
        // -1 is returned when the setting is unavailable or the read fails.
        int brightness = -1;
        if (isAvailable()) {
            try {
                brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                SettingsAlfs.log.warn(e, "Settings.System.SCREEN_BRIGHTNESS is not available.");
            }
        }
        return brightness;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAutoBrightness(int brightness) {
        if (isAvailable()) {

            // Constraint value between 1 and 255
            if (brightness < 1) {
                brightness = 1;
            } else if (brightness > 255) {
                brightness = 255;
            }

            float adjustment = brightnessToAdjustment(brightness);

            // Availability only checks SCREEN_BRIGHTNESS, so this key is written even if the
            // device never had it.
            try {
                Settings.System.putFloat(contentResolver, "screen_auto_brightness_adj", adjustment);
            } catch (IllegalArgumentException e) {
                SettingsAlfs.log.warn(e, "Settings.System.SCREEN_AUTO_BRIGHTNESS_ADJ cannot be written.");
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getAutoBrightness() {
        int brightness = -1;

        if (isAvailable()) {
            try {
                float adjustment = Settings.System.getFloat(contentResolver, "screen_auto_brightness_adj");
                brightness = adjustmentToBrightness(adjustment);
            } catch (Settings.SettingNotFoundException e) {
                SettingsAlfs.log.warn(e, "Settings.System.SCREEN_AUTO_BRIGHTNESS_ADJ is not available.");
            }
        }

        return brightness;
    }

    /**
     * Convert Android screen auto-brightness adjustment value to brightness value range 1 - 255.
     *
     * @param adj Adjustment (-1f, 1f)
     * @return Brightness (0 - 255) or 127 if adjustment is out of range.
     */
    public static int adjustmentToBrightness(float adj) {
        int brightness = 127;
        if (!(adj < -1f || adj > 1f)) {
            // -1 gives 0, 0 gives 128 (127.5 rounded up), and 1 gives 255. The result can be 0,
            // below the 1..255 range the setters accept. NaN passes the check and Math.round turns
            // it into 0.
            brightness = Math.round(((adj + 1) / 2f) * 255f);
        }
        return brightness;
    }

    /**
     * Convert brightness value in range 1 - 255 to range -1f, 1f for Android screen auto-brightness
     * adjustment.
     *
     * @param brightness Brightness to translate (1 - 255)
     * @return Auto-brightness adjustment (-1f, 1f) or 0f if brightness is out of range (1 - 255).
     */
    public static float brightnessToAdjustment(int brightness) {
        // 1 gives about -0.992, 128 gives about 0.004, and 255 gives 1.0. Exactly -1 is never
        // produced. Out-of-range input gives 0, the neutral adjustment.
        return (brightness < 1 || brightness > 255) ? 0 : (((((float) brightness) / 255f) * 2f) - 1f);
    }
}
