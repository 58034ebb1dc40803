package com.avast.android.batterysaver.core;

/**
 * Immutable event holding the total junk size reported by a finished cleanup scan.
 */
public class CleanupScanFinishedEvent {
    private final long mJunkTotalSize;

    public CleanupScanFinishedEvent(long junkTotalSize) {
        mJunkTotalSize = junkTotalSize;
    }

    public long getJunkTotalSize() {
        return mJunkTotalSize;
    }

    @Override
    public String toString() {
        return "CleanupScanFinishedEvent{" +
                "mJunkTotalSize=" + mJunkTotalSize +
                '}';
    }
}
