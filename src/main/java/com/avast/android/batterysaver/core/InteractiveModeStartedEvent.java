package com.avast.android.batterysaver.core;

import java.util.concurrent.TimeUnit;

public class InteractiveModeStartedEvent extends com.avast.android.burger.event.g {

    private final static long maxAgeMillis = TimeUnit.HOURS.toMillis(8);
    private final static long minIntervalMillis = TimeUnit.MINUTES.toMillis(5);

    public InteractiveModeStartedEvent() {
        // Passes 17 and an eight-hour maximum age, 28,800,000 ms, to the base.
        super(17, maxAgeMillis);
    }

    @Override
    public String toString() {
        return "InteractiveModeStartedEvent{}";
    }
}
