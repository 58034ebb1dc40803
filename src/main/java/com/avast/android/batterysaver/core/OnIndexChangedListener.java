package com.avast.android.batterysaver.core;

/**
 * Callback that receives the new index each time it changes.
 */
public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
