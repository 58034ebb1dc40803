package com.avast.android.batterysaver.core;

public interface AutoBrightnessController {

    boolean isAvailable();

    /**
     * Switches between automatic and manual brightness; false when not applied.
     */
    boolean setEnabled(boolean enable);

    boolean isEnabled();
}
