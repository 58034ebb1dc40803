package com.avast.android.batterysaver.battery;

import android.os.BatteryManager;
import android.util.SparseArray;

import java.util.EnumSet;

public enum BatteryStatus {

    CHARGING(BatteryManager.BATTERY_STATUS_CHARGING),

    DISCHARGING(BatteryManager.BATTERY_STATUS_DISCHARGING),

    FULL(BatteryManager.BATTERY_STATUS_FULL),

    NOT_CHARGING(BatteryManager.BATTERY_STATUS_NOT_CHARGING),

    UNKNOWN(BatteryManager.BATTERY_STATUS_UNKNOWN);

    private int code;

    /**
     * Capacity 5 matches the number of constants. The static block below fills the table once.
     */
    private static SparseArray<BatteryStatus> statusByCode = new SparseArray<>(5);

    static {
        for (BatteryStatus s : EnumSet.allOf(BatteryStatus.class)) {
            statusByCode.put(s.code, s);
        }
    }

    BatteryStatus(int code) {
        this.code = code;
    }

    /**
     * Any code missing from the table maps to UNKNOWN, never null.
     */
    public static BatteryStatus fromCode(int code) {
        BatteryStatus s = statusByCode.get(code);
        return s != null ? s : UNKNOWN;
    }
}
