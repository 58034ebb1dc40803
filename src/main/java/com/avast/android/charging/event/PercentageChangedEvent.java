package com.avast.android.charging.event;

import com.avast.android.charging.device.battery.BatteryInfo;

/**
 * Holds a BatteryInfo; toString reads its percentage, so the info must be non-null before logging.
 */
public class PercentageChangedEvent {

    private BatteryInfo mInfo;

    public PercentageChangedEvent(BatteryInfo info) {
        mInfo = info;
    }

    public BatteryInfo getBatteryInfo() {
        return mInfo;
    }

    @Override
    public String toString() {
        return "PercentageChangedEvent{" +
                "percentage=" + mInfo.getPercentage() +
                '}';
    }
}
