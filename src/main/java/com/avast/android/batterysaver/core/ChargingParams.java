package com.avast.android.batterysaver.core;

/**
 * Charging parameters of the device (the battery level).
 */
public interface ChargingParams extends BatteryInfo {
}
