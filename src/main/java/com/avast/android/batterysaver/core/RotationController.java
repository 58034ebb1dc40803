package com.avast.android.batterysaver.core;

public interface RotationController {

    boolean isAvailable();

    boolean setEnabled(boolean enable);

    /**
     * Fixed rotation used when auto-rotate is off, given as a Surface rotation constant.
     */
    boolean setUserRotation(int rotation);

    boolean isEnabled();

    int getUserRotation();
}
