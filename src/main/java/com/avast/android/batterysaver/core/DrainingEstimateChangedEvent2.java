package com.avast.android.batterysaver.core;

public class DrainingEstimateChangedEvent2 {

    /**
     * Boxed Long, so null is stored and returned as is, and toString prints it as null.
     */
    private final Long mDrainingRemainingTime;

    public DrainingEstimateChangedEvent2(Long drainingRemainingTime) {
        this.mDrainingRemainingTime = drainingRemainingTime;
    }

    public Long getDrainingRemainingTime() {
        return mDrainingRemainingTime;
    }

    @Override
    public String toString() {
        return "DrainingEstimateChangedEvent(" +
                "mDrainingRemainingTime=" + mDrainingRemainingTime +
                ')';
    }

}
