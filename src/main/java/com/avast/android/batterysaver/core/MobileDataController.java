package com.avast.android.batterysaver.core;

/**
 * Controls the mobile data switch and reports its state.
 */
public interface MobileDataController {

    boolean isAvailable();

    boolean setEnabled(boolean enable);

    boolean isEnabled();

    /**
     * Mobile data is enabled AND at least one sim card is present in the device.
     */
    boolean isActive();
}
