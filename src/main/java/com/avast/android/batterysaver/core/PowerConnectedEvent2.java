package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.battery.PowerSource2;

public class PowerConnectedEvent2 {

    /**
     * Readable only through toString, since this class has no getter.
     */
    private PowerSource2 powerSourceType;

    public PowerConnectedEvent2(PowerSource2 powerSourceType) {
        this.powerSourceType = powerSourceType;

    }

    @Override
    public String toString() {
        return "PowerConnectedEvent{" +
                "mPowerSourceType=" + powerSourceType +
                '}';
    }
}
