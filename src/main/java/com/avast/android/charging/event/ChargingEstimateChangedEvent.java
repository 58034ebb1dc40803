package com.avast.android.charging.event;

/**
 * Carries remaining charging time as a boxed Long; nothing here rejects null, so check before
 * unboxing.
 */
public class ChargingEstimateChangedEvent {

    private final Long mChargingRemainingTime;

    public ChargingEstimateChangedEvent(Long chargingRemainingTime) {
        mChargingRemainingTime = chargingRemainingTime;
    }

    public Long getChargingRemainingTime() {
        return mChargingRemainingTime;
    }

    @Override
    public String toString() {
        return "ChargingEstimateChangedEvent(mChargingRemainingTime=" + mChargingRemainingTime + ")";
    }
}
