/*
 * Gets the battery charge as a percentage of the battery broadcast's scale, or -1 when it can't be
 * worked out.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery level from the last battery broadcast.
 */
public class ChargingParamsImpl implements ChargingParams {

    private final Context context;

    public ChargingParamsImpl(Context context) {
        this.context = context;
    }

    @Override
    public int getBatteryLevel() {
        // With a null receiver this only returns the last sticky battery broadcast and registers
        // nothing, so nothing needs unregistering.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return -1;
        }
        // Integer division truncates: level 45 at scale 50 gives 90, and level 2 at scale 3 gives
        // 66.
        return level * 100 / scale;
    }
}
