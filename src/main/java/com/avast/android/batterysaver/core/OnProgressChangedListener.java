package com.avast.android.batterysaver.core;

/**
 * Callback that receives the new progress value when it changes.
 */
public interface OnProgressChangedListener {
    void onProgressChanged(int progress);
}
