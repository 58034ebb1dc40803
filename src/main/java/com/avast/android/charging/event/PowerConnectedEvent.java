package com.avast.android.charging.event;

import com.avast.android.charging.device.battery.PowerSource;

/**
 * Stores the power source as passed; UNKNOWN and null are both accepted.
 */
public class PowerConnectedEvent {

    private PowerSource mPowerSourceType;

    public PowerConnectedEvent(PowerSource powerSourcetype) {
        mPowerSourceType = powerSourcetype;
    }

    public PowerSource getPowerSourceType() {
        return mPowerSourceType;
    }

    @Override
    public String toString() {
        return "PowerConnectedEvent{" +
                "mPowerSourceType=" + mPowerSourceType +
                '}';
    }
}
