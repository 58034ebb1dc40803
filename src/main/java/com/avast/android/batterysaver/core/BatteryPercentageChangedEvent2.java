package com.avast.android.batterysaver.core;

public class BatteryPercentageChangedEvent2 {
    /**
     * Stored as given, with no range check made here.
     */
    private float mBatteryPercentage;

    public BatteryPercentageChangedEvent2(float batteryPercentage) {
        this.mBatteryPercentage = batteryPercentage;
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
