package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.bus.BusLogFlag;

public class PowerDisconnectedEvent2 extends BusLogFlag {
    /**
     * isFromProducer is handed to BusLogFlag, and toString reports it through isEnabled().
     */
    public PowerDisconnectedEvent2(boolean isFromProducer) {
        super(isFromProducer);
    }

    @Override
    public String toString() {
        return "PowerDisconnectedEvent{" +
                "isFromProducer=" + isEnabled() +
                '}';
    }
}
