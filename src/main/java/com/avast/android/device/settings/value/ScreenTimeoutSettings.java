package com.avast.android.device.settings.value;

/**
 * Read and write access to the device screen-off timeout, in milliseconds.
 */
public interface ScreenTimeoutSettings {

    boolean isTimeoutAvailable();

    boolean setTimeout(int timeout);

    int getTimeout();

}
