package com.avast.android.batterysaver.core;

import android.content.Intent;

import com.avast.android.batterysaver.battery.BatteryInfo2;

public class BatteryChangedEvent2 {

    private BatteryInfo2 batteryStatus;

    /**
     * The intent is wrapped in a BatteryInfo2 once, here, with isFromProducer passed through
     * unchanged.
     */
    public BatteryChangedEvent2(Intent batteryStatusIntent, boolean isFromProducer) {
        this.batteryStatus = new BatteryInfo2(batteryStatusIntent, isFromProducer);
    }

    public BatteryInfo2 getBatteryStatus() {
        return batteryStatus;
    }

    @Override
    public String toString() {
        return "BatteryChangedEvent{" +
                batteryStatus.toString() +
                '}';
    }
}
