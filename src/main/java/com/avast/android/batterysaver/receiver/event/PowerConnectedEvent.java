package com.avast.android.batterysaver.receiver.event;

import com.avast.android.batterysaver.battery.PowerSource;

public class PowerConnectedEvent {

    private PowerSource powerSource;

    /**
     * A null power source is allowed; toString then prints it as "null".
     */
    public PowerConnectedEvent(PowerSource powerSource) {
        this.powerSource = powerSource;
    }

    @Override
    public String toString() {
        return "PowerConnectedEvent{mPowerSourceType=" + powerSource + '}';
    }
}
