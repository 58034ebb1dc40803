package com.avast.android.batterysaver.core;

/**
 * Callback that receives the new value each time it changes.
 */
public interface OnValueChangedListener {
    void onValueChanged(int value);
}
