package com.avast.android.batterysaver.base;

/**
 * Used for objects directly participating in handling up / back navigation.
 */
public interface BackHandler {

    /**
     * Return true when the back press was consumed and the default behaviour must not run.
     */
    boolean handlesBackPress();
}
