package com.avast.android.batterysaver.receiver.event;

/**
 * Holds the battery temperature exactly as given, with no unit conversion or range check.
 */
public class BatteryTemperatureChangedEvent {

    private float batteryTemperature;

    public BatteryTemperatureChangedEvent(float batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public float getBatteryTemperature() {
        return batteryTemperature;
    }

    @Override
    public String toString() {
        return "BatteryTemperatureChangedEvent{mBatteryTemperature=" + batteryTemperature + '}';
    }
}
