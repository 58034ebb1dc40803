package com.avast.android.batterysaver.core;

/**
 * Callback that receives the new state each time it changes.
 */
public interface OnStateChangedListener {
    void onStateChanged(int state);
}
