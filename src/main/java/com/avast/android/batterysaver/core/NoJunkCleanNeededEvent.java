package com.avast.android.batterysaver.core;

/**
 * Carries no data. Its toString name differs from the class name.
 */
public class NoJunkCleanNeededEvent {

    @Override
    public String toString() {
        return "NoJunkCleanNeededPeriodStartedEvent{}";
    }
}
