package com.avast.android.batterysaver.battery;

import android.os.BatteryManager;
import android.util.SparseArray;

import java.util.EnumSet;

public enum PowerSource {

    /**
     * -1 is the default BatteryInfo passes when EXTRA_PLUGGED is missing. 0 is the value the
     * platform reports when running on battery.
     */
    UNKNOWN(-1),

    UNPLUGGED(0),

    PLUGGED_AC(BatteryManager.BATTERY_PLUGGED_AC),

    PLUGGED_USB(BatteryManager.BATTERY_PLUGGED_USB),

    PLUGGED_WIRELESS(BatteryManager.BATTERY_PLUGGED_WIRELESS);

    private int code;

    private static SparseArray<PowerSource> sourceByCode = new SparseArray<>(5);

    static {
        for (PowerSource s : EnumSet.allOf(PowerSource.class)) {
            sourceByCode.put(s.code, s);
        }
    }

    PowerSource(int code) {
        this.code = code;
    }

    /**
     * Any code missing from the table maps to UNKNOWN, never null.
     */
    public static PowerSource fromCode(int code) {
        PowerSource s = sourceByCode.get(code);
        return s != null ? s : UNKNOWN;
    }
}
