package com.avast.android.batterysaver.profile.event;

/**
 * This event is published when super saving is scheduled for when the screen turns off.
 */
public class SuperSavingScheduledWhenScreenOffEvent {
    /**
     * No payload; the event type alone carries the meaning.
     */
    public SuperSavingScheduledWhenScreenOffEvent() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
