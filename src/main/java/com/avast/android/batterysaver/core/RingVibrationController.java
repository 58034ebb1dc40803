package com.avast.android.batterysaver.core;

public interface RingVibrationController {

    boolean isAvailable();

    /**
     * Toggles vibrate-when-ringing; returns false when the change was not applied.
     */
    boolean setEnabled(boolean enable);

    boolean isEnabled();
}
