package com.avast.android.charging.device.battery;

import android.os.BatteryManager;
import android.util.SparseArray;

import java.util.EnumSet;

/**
 * Maps the int status codes from BatteryManager onto enum constants, so callers compare enum
 * values rather than raw ints.
 */
public enum BatteryStatus {
    CHARGING(BatteryManager.BATTERY_STATUS_CHARGING),
    DISCHARGING(BatteryManager.BATTERY_STATUS_DISCHARGING),
    FULL(BatteryManager.BATTERY_STATUS_FULL),
    NOT_CHARGING(BatteryManager.BATTERY_STATUS_NOT_CHARGING),
    UNKNOWN(BatteryManager.BATTERY_STATUS_UNKNOWN);

    public static BatteryStatus getByBatteryStatus(int battertyStatus) {
        BatteryStatus status = sMap.get(battertyStatus);
        // Any code without a matching constant returns UNKNOWN, never null.
        return status != null ? status : UNKNOWN;
    }

    private int mBatteryManagerStatus;

    private static SparseArray<BatteryStatus> sMap;

    static {
        // Static fields initialise after all enum constants exist, so every code is in the map
        // before the first lookup.
        sMap = new SparseArray<>(5);

        // add all defined elements to this map
        for (BatteryStatus batteryStatus : EnumSet.allOf(BatteryStatus.class)) {
            sMap.put(batteryStatus.mBatteryManagerStatus, batteryStatus);
        }
    }

    BatteryStatus(int batteryManagerStatus) {
        mBatteryManagerStatus = batteryManagerStatus;
    }
}
