package com.avast.android.batterysaver.receiver.event;

import com.avast.android.batterysaver.util.event.ProducerEvent;

public class PowerDisconnectedEvent extends ProducerEvent {
    /**
     * The flag is stored by ProducerEvent, and toString reads it back through getEnabled().
     */
    public PowerDisconnectedEvent(boolean isFromProducer) {
        super(isFromProducer);
    }

    @Override
    public String toString() {
        return "PowerDisconnectedEvent{isFromProducer=" + getEnabled() + '}';
    }
}
