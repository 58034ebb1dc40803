package com.avast.android.charging.event;

/**
 * Carries remaining draining time as a boxed Long; nothing here rejects null, so check before
 * unboxing.
 */
public class DrainingEstimateChangedEvent {

    private final Long mDrainingRemainingTime;

    public DrainingEstimateChangedEvent(Long drainingRemainingTime) {
        mDrainingRemainingTime = drainingRemainingTime;
    }

    public Long getDrainingRemainingTime() {
        return mDrainingRemainingTime;
    }

    @Override
    public String toString() {
        return "DrainingEstimateChangedEvent(mDrainingRemainingTime=" + mDrainingRemainingTime + ")";
    }
}
