package com.avast.android.batterysaver.receiver.event;

/**
 * Carries no data; the event type alone is the whole message.
 */
public class ScreenOnEvent {

    @Override
    public String toString() {
        return "ScreenOnEvent{}";
    }

}
