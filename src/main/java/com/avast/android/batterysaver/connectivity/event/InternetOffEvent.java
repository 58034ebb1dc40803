package com.avast.android.batterysaver.connectivity.event;

/**
 * Carries no data, so every instance prints the same text.
 */
public class InternetOffEvent {

    @Override
    public String toString() {
        return "InternetOffEvent{}";
    }
}
