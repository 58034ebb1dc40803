package com.avast.android.batterysaver.battery;

import android.os.BatteryManager;
import android.util.SparseArray;

import java.util.EnumSet;

public enum BatteryHealth {
    COLD(BatteryManager.BATTERY_HEALTH_COLD),
    DEAD(BatteryManager.BATTERY_HEALTH_DEAD),
    GOOD(BatteryManager.BATTERY_HEALTH_GOOD),
    OVER_VOLTAGE(BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE),
    OVERHEAT(BatteryManager.BATTERY_HEALTH_OVERHEAT),
    UNKNOWN(BatteryManager.BATTERY_HEALTH_UNKNOWN),
    UNSPECIFIED_FAILURE(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE);


    /**
     * Maps BatteryManager health codes to constants; the capacity of 7 matches the number of
     * constants. It is filled in the static block rather than the constructor because enum
     * constants are built before this field is assigned.
     */
    private static SparseArray<BatteryHealth> CODE_LOOKUP = new SparseArray<BatteryHealth>(7);

    static {
        for (BatteryHealth health : EnumSet.allOf(BatteryHealth.class)) {
            CODE_LOOKUP.put(health.code, health);
        }
    }

    private int code;

    private BatteryHealth(int code) {
        this.code = code;
    }

    /**
     * Method looking up BatteryHealth based on provided health code
     *
     * @param code Code to lookup BatteryHealth
     * @return Found BatteryHealth or UNKNOWN when BatteryHealth not found for specified code
     */
    public static BatteryHealth fromCode(int code) {
        final BatteryHealth health = CODE_LOOKUP.get(code);
        // Any code not in the table maps to UNKNOWN, including the -1 used when the extra is
        // missing. The result is never null.
        return (health == null) ? BatteryHealth.UNKNOWN : health;
    }

}
