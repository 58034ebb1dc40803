package com.avast.android.batterysaver.core;

/**
 * Simple event to inform that profile has been changed.
 */
public class ProfileChangedEvent {

    /**
     * Always true, since nothing in this class ever sets it.
     */
    private boolean allowProfileChange = true;

    private ProfileProtos.Profile profile;

    public ProfileChangedEvent(ProfileProtos.Profile profile) {
        this.profile = profile;
    }

    public ProfileProtos.Profile getProfile() {
        return profile;
    }

    /**
     * Returns whether is allowed automatically change profile during the system state has been changed.
     *
     * @return true if is allowed, false otherwise
     */
    public boolean isAllowProfileChange() {
        return allowProfileChange;
    }

    @Override
    public String toString() {
        // The profile must be non-null, or this throws NullPointerException.
        return "ProfileChangedEvent{" +
                "mProfile=" + profile.getName() +
                ",mAllowProfileChange=" + isAllowProfileChange() +
                '}';
    }
}
