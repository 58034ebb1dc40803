package com.avast.android.batterysaver.core;

/**
 * Progress of a junk clean. The total is the size queued for cleaning when it began; the freed
 * size, as SegmentManager reports it, is the size still left in the queue (0 at the end).
 */
public class CleanerProgressEvent {

    private long totalSize;
    private long freedSize;
    private int fileCount;

    public CleanerProgressEvent() {
    }

    public CleanerProgressEvent(long freedSize, int fileCount) {
        this.freedSize = freedSize;
        this.fileCount = fileCount;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getFreedSize() {
        return freedSize;
    }

    public void setFreedSize(long freedSize) {
        this.freedSize = freedSize;
    }

    public int getFileCount() {
        return fileCount;
    }

    /**
     * The share of the total still to be cleaned, 0..100; 0 when no total is known.
     */
    public int getRemainingPercent() {
        return totalSize <= 0 ? 0 : (int) (freedSize * 100 / totalSize);
    }

    /**
     * The size cleaned so far.
     */
    public long getCleanedSize() {
        return Math.max(0, totalSize - freedSize);
    }
}
