package com.avast.android.ffl.v2;

public class OffsetTimeProvider implements TimeProvider {

    private final long offset;

    public OffsetTimeProvider(long offset) {
        this.offset = offset;
    }

    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }

    /**
     * Server time 1,000,500 against a local time of 1,000,000 gives offset 500, which is added
     * back on each read.
     */
    public static long calculateOffset(long referenceTimeMillis) {
        return referenceTimeMillis - System.currentTimeMillis();
    }

}
