package com.avast.android.batterysaver.app.profile;

public interface OnDataReadyListener {
    /**
     * Single callback for both outcomes: isSuccessful carries the result.
     */
    void onDataReady(boolean isSuccessful);
}
