package com.avast.android.batterysaver.core;

/**
 * Carries no data. Subscribers react to the event type alone.
 */
public class ScreenOffEvent2 {

    @Override
    public String toString() {
        return "ScreenOffEvent{" +
                '}';
    }
}
