package com.avast.android.batterysaver.core;

/**
 * Base of the scanner's storage items (apps, directory nodes, files, cache items): whether the
 * user excluded the item, and the flags the cleanup filters on.
 */
public abstract class AbstractStorageItem implements Cacheable {

    /**
     * The item is shown but the automatic cleanup keeps it: it is neither counted as junk nor
     * queued for cleaning (ScanSizeEstimator, SegmentManager).
     */
    public static final int FLAG_KEEP = 4;

    private boolean excluded;

    private int flags;

    public boolean isExcluded() {
        return excluded;
    }

    @Override
    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    @Override
    public boolean hasAllFlags(int flags) {
        return (this.flags & flags) == flags;
    }
}
