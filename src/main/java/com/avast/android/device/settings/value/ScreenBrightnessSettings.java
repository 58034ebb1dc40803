package com.avast.android.device.settings.value;

/**
 * Read and write access to the device screen brightness and its auto-brightness adjustment.
 */
public interface ScreenBrightnessSettings {

    /**
     * Whether the brightness setting can be read and written.
     */
    boolean isBrightnessAvailable();

    /**
     * @return whether the brightness was written
     */
    boolean setBrightness(int brightness);

    /**
     * @return the actual brightness; -1 if not available/on failure
     */
    int getBrightness();

    /**
     * @return whether the brightness was written as Android's screen auto brightness adjustment
     */
    boolean setAutoBrightness(int brightness);

    /**
     * @return the actual auto brightness; -1 if not available, the brightness if the adjustment cannot be read
     */
    int getAutoBrightness();
}
