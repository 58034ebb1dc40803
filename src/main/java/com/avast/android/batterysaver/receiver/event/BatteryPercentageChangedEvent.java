package com.avast.android.batterysaver.receiver.event;

/**
 * Holds the battery percentage exactly as given, with no range check or rounding.
 */
public class BatteryPercentageChangedEvent {

    private float batteryPercentage;

    public BatteryPercentageChangedEvent(float batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    public float getBatteryPercentage() {
        return batteryPercentage;
    }

    @Override
    public String toString() {
        return "BatteryPercentageChangedEvent{mBatteryPercentage=" + batteryPercentage + '}';
    }
}
