package com.avast.android.batterysaver.core;

public class ChargingEstimateChangedEvent2 {

    /**
     * Boxed Long, so null is stored and returned as is, and toString prints it as null.
     */
    private final Long mChargingRemainingTime;

    public ChargingEstimateChangedEvent2(Long chargingRemainingTime) {
        this.mChargingRemainingTime = chargingRemainingTime;
    }

    public Long getChargingRemainingTime() {
        return mChargingRemainingTime;
    }

    @Override
    public String toString() {
        return "ChargingEstimateChangedEvent(" +
                "mChargingRemainingTime=" + mChargingRemainingTime +
                ')';
    }

}
