package com.avast.android.charging.device.battery;

import android.os.BatteryManager;
import android.util.SparseArray;

import java.util.EnumSet;

/**
 * Maps plug codes onto enum constants; UNPLUGGED uses 0, the plug value reported while running on
 * battery.
 */
public enum PowerSource {

    UNKNOWN(-1),
    UNPLUGGED(0),
    PLUGGED_AC(BatteryManager.BATTERY_PLUGGED_AC),
    PLUGGED_USB(BatteryManager.BATTERY_PLUGGED_USB),
    PLUGGED_WIRELESS(4);

    private int mBatteryManagerPowerSource;

    private static SparseArray<PowerSource> sMap;

    static {
        sMap = new SparseArray<>(5);

        // add all defined elements to this map
        for (PowerSource powerSource : EnumSet.allOf(PowerSource.class)) {
            sMap.put(powerSource.mBatteryManagerPowerSource, powerSource);
        }
    }

    /**
     * Codes without a constant return UNKNOWN, never null; a combined flag value such as AC plus
     * USB (1 | 2 = 3) also ends up UNKNOWN.
     */
    public static PowerSource getByPowerSource(int powerSource) {
        PowerSource source = sMap.get(powerSource);
        return source != null ? source : UNKNOWN;
    }

    PowerSource(int batteryManagerPowerSource) {
        mBatteryManagerPowerSource = batteryManagerPowerSource;
    }
}
