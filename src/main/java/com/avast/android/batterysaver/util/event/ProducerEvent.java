package com.avast.android.batterysaver.util.event;

/**
 * Event holding a single flag that is fixed at construction.
 */
public class ProducerEvent {
    private final boolean enabled;

    public ProducerEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
