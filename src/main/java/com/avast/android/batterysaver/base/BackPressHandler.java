package com.avast.android.batterysaver.base;

/**
 * Implemented by a fragment in the SinglePaneActivity container to take over back presses from the
 * activity's default handler.
 */
public interface BackPressHandler {

    boolean handleBackPress();
}
