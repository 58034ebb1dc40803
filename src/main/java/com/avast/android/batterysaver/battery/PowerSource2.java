package com.avast.android.batterysaver.battery;

import android.os.BatteryManager;
import android.util.SparseArray;

import java.util.EnumSet;

/**
 * Possible power sources (including unplugged) of the phone
 */
public enum PowerSource2 {
    /**
     * -1 matches the default BatteryInfo2 passes for a missing plugged extra, so an absent extra
     * maps here. 0 is the unplugged value of EXTRA_PLUGGED.
     */
    UNKNOWN(-1),
    UNPLUGGED(0),
    PLUGGED_AC(BatteryManager.BATTERY_PLUGGED_AC),
    PLUGGED_USB(BatteryManager.BATTERY_PLUGGED_USB),
    PLUGGED_WIRELESS(BatteryManager.BATTERY_PLUGGED_WIRELESS);


    private static SparseArray<PowerSource2> CODE_LOOKUP = new SparseArray<PowerSource2>(5);

    static {
        for (PowerSource2 powerSource : EnumSet.allOf(PowerSource2.class)) {
            CODE_LOOKUP.put(powerSource.code, powerSource);
        }
    }

    private int code;

    private PowerSource2(int code) {
        this.code = code;
    }

    /**
     * Looks up power source for appropriate code.
     * @param code Code of power source to lookup.
     * @return {@code PowerSource} associated with given code or UNKNOWN
     */
    public static PowerSource2 fromCode(int code) {
        final PowerSource2 pwr = CODE_LOOKUP.get(code);
        // Any code outside the table maps to UNKNOWN, so the result is never null.
        return (pwr == null) ? PowerSource2.UNKNOWN : pwr;
    }


}
