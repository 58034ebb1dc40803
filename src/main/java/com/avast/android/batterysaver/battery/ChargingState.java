package com.avast.android.batterysaver.battery;

import android.os.BatteryManager;
import android.util.SparseArray;

import java.util.EnumSet;

public enum ChargingState {
    CHARGING(BatteryManager.BATTERY_STATUS_CHARGING),
    DISCHARGING(BatteryManager.BATTERY_STATUS_DISCHARGING),
    FULL(BatteryManager.BATTERY_STATUS_FULL),
    NOT_CHARGING(BatteryManager.BATTERY_STATUS_NOT_CHARGING),
    UNKNOWN(BatteryManager.BATTERY_STATUS_UNKNOWN);

    /**
     * Maps BatteryManager status codes to constants; the capacity of 5 matches the number of
     * constants.
     */
    private static SparseArray<ChargingState> CODE_LOOKUP = new SparseArray<ChargingState>(5);

    static {
        for (ChargingState state : EnumSet.allOf(ChargingState.class)) {
            CODE_LOOKUP.put(state.code, state);
        }
    }

    private int code;

    private ChargingState(int code) {
        this.code = code;
    }

    public static ChargingState fromCode(int code) {
        final ChargingState state = CODE_LOOKUP.get(code);
        // Unknown codes, including the -1 used for a missing extra, map to UNKNOWN. The result is
        // never null.
        return (state == null) ? ChargingState.UNKNOWN : state;
    }

}
