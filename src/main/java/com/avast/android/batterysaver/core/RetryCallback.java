package com.avast.android.batterysaver.core;

public interface RetryCallback {
    /**
     * Retry should return true if there are no issue and no additional retry is required.
     */
    boolean retry();
}
