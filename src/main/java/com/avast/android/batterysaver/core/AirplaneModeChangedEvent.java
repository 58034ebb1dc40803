package com.avast.android.batterysaver.core;

/**
 * Event to inform about changes in Airplane mode
 */
public final class AirplaneModeChangedEvent {

    /**
     * Fixed at construction. True when airplane mode was switched on, false when switched off.
     */
    private final boolean airplaneModeTurnedOn;

    public AirplaneModeChangedEvent(boolean airplaneMode) {
        this.airplaneModeTurnedOn = airplaneMode;
    }

    public boolean isAirplaneModeTurnedOn() {
        return airplaneModeTurnedOn;
    }

    @Override
    public String toString() {
        return "AirplaneModeChangedEvent(" +
                "AirplaneModeTurnedOn=" + airplaneModeTurnedOn +
                ')';
    }
}
