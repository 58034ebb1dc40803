package com.avast.android.charging.event;

import android.content.Intent;

import com.avast.android.charging.device.battery.BatteryInfo;

/**
 * Wraps a battery-changed broadcast; the intent is parsed into BatteryInfo once, at construction.
 */
public class BatteryChangedEvent {
    private BatteryInfo mBatteryInfo;

    public BatteryChangedEvent(Intent intent) {
        mBatteryInfo = new BatteryInfo(intent);
    }

    public BatteryInfo getBatteryInfo() {
        return mBatteryInfo;
    }

    @Override
    public String toString() {
        return "BatteryChangedEvent{" +
                mBatteryInfo.toString() +
                '}';
    }
}
