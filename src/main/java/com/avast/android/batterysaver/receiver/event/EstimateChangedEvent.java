package com.avast.android.batterysaver.receiver.event;

public class EstimateChangedEvent {

    private Source source;

    /**
     * The source must not be null, because toString calls name() on it.
     */
    public EstimateChangedEvent(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "EstimateChangedEvent(" + source.name() + ")";
    }

    /**
     * Tells which input caused the estimate to change.
     */
    public static enum Source {
        BATTERY_LEVEL,
        ACTIVE_PROFILE
    }
}
