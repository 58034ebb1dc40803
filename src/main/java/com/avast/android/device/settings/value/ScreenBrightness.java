package com.avast.android.device.settings.value;

/**
 * Interface for controlling screen brightness
 */
public interface ScreenBrightness {

    /**
     * Setting of screen brightness is available.
     *
     * @return True if setting is available, false otherwise.
     */
    public boolean isAvailable();

    /**
     * Set screen brightness. If new brightness is not in range 1 - 255, it's set to nearest
     * minimal or maximal allowed value.
     *
     * @param brightness New brightness (1 - 255)
     */
    public void setBrightness(int brightness);

    /**
     * Get current screen brightness.
     *
     * @return Current brightness (1 - 255) or -1 if setting is not available.
     */
    public int getBrightness();

    /**
     * Set auto-brightness. If new brightness is not in range 1 - 255, it's set to nearest
     * minimal or maximal allowed value.
     *
     * @param brightness New brightness (1 - 255)
     */
    public void setAutoBrightness(int brightness);

    /**
     * Get current auto-brightness.
     *
     * @return Current auto-brightness (1 - 255) or -1 if setting is not available.
     */
    public int getAutoBrightness();
}
