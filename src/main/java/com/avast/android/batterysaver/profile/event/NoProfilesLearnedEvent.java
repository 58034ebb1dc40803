package com.avast.android.batterysaver.profile.event;

/**
 * This event is published when no profiles have been learned yet.
 */
public class NoProfilesLearnedEvent {

    public NoProfilesLearnedEvent() {
    }

    @Override
    public String toString() {
        // Prints only the class name because the event holds no fields.
        return getClass().getSimpleName();
    }
}
