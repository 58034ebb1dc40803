package com.avast.android.batterysaver.receiver.event;

import android.content.Intent;

import com.avast.android.batterysaver.battery.BatteryInfo;

public class BatteryChangedEvent {

    private BatteryInfo batteryInfo;

    /**
     * The BatteryInfo is built once, here; getBatteryInfo and toString then always use that same
     * object.
     */
    public BatteryChangedEvent(Intent batteryIntent, boolean powerConnected) {
        batteryInfo = new BatteryInfo(batteryIntent, powerConnected);
    }

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }

    @Override
    public String toString() {
        return "BatteryChangedEvent{" + batteryInfo.toString() + '}';
    }
}
