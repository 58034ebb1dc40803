package com.avast.android.charging.event;

/**
 * Carries a battery percentage as a float; this class applies no range check to it.
 */
public class BatteryPercentageChangedEvent {

    private float mBatteryPercentage;

    public BatteryPercentageChangedEvent(float batteryPercentage) {
        mBatteryPercentage = batteryPercentage;
    }

    public float getBatteryPercentage() {
        return mBatteryPercentage;
    }

    @Override
    public String toString() {
        return "BatteryPercentageChangedEvent{" +
                "mBatteryPercentage=" + mBatteryPercentage +
                '}';
    }
}
