package com.avast.android.charging;

/**
 * Battery snapshot handed to ChargingFragment callbacks. The estimates are boxed so that null can
 * mean unknown.
 */
public class ChargingInfo {

    private boolean mIsCharging;
    private float mLevel;
    /**
     * May be null. Unboxing it into a long throws NullPointerException.
     */
    private Long mChargingEstimate;
    private Long mDrainingEstimate;

    public ChargingInfo(boolean isCharging, float level, Long chargingEstimate, Long drainingEstimate) {
        mIsCharging = isCharging;
        mLevel = level;
        mChargingEstimate = chargingEstimate;
        mDrainingEstimate = drainingEstimate;
    }

    public boolean isCharging() {
        return mIsCharging;
    }

    /**
     * Charging level.
     */
    public float getLevel() {
        return mLevel;
    }

    /**
     * Returns estimate to full charge or null if not known.
     */
    public Long getChargingEstimate() {
        return mChargingEstimate;
    }

    /**
     * Returns estimate to full discharge or null if not known.
     */
    public Long getDrainingEstimate() {
        return mDrainingEstimate;
    }
}
