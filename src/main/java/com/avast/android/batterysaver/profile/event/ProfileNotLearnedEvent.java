package com.avast.android.batterysaver.profile.event;

/**
 * This event is published when a profile has not been learned yet.
 */
public class ProfileNotLearnedEvent {

    private String profileName;

    public ProfileNotLearnedEvent(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileName() {
        return profileName;
    }

    @Override
    public String toString() {
        // Prints only the class name; profileName is left out of the output.
        return getClass().getSimpleName();
    }

}
