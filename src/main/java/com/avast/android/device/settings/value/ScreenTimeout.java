package com.avast.android.device.settings.value;

/**
 * Interface for controlling screen timeout.
 * <p/>
 * Screen timeout is for how long from last action does the device leave the screen on.
 */
public interface ScreenTimeout {

    /**
     * Screen timeout is available for controlling.
     *
     * @return True if setting is available, false otherwise.
     */
    public boolean isAvailable();

    /**
     * Set screen timeout.
     *
     * @param timeout New screen timeout (in millisec)
     */
    public void setTimeout(int timeout);

    /**
     * Get screen timeout.
     *
     * @return Screen timeout (in millisec) or -2 if setting is not available or can't be read.
     */
    public int getTimeout();
}
