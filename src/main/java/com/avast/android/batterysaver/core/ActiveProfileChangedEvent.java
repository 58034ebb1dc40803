package com.avast.android.batterysaver.core;

/**
 * Bus event carrying the newly active profile and whether automatic profile changes on system
 * state changes are allowed.
 */
public class ActiveProfileChangedEvent {

    private final boolean allowProfileChange;

    private final ProfileProtos.Profile profile;

    public ActiveProfileChangedEvent(ProfileProtos.Profile profile, boolean allowProfileChange) {
        this.profile = profile;
        this.allowProfileChange = allowProfileChange;
    }


    public ProfileProtos.Profile getProfile() {
        return profile;
    }

    /**
     * Returns whether is allowed automatically change profile during the system state has been changed.
     * @return true if is allowed, false otherwise
     */
    public boolean isAllowProfileChange() {
        return allowProfileChange;
    }

    @Override
    public String toString() {
        // Throws NullPointerException if the event was built with a null profile.
        return "ActiveProfileChangedEvent{" +
                "mProfile=" + profile.getName() +
                '}';
    }
}
