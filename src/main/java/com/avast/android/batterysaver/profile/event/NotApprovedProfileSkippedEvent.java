package com.avast.android.batterysaver.profile.event;

import com.avast.android.batterysaver.core.ProfileProtos;

/**
 * Carries the profile that was skipped. toString reads its name, so the profile must not be null.
 */
public class NotApprovedProfileSkippedEvent {

    private ProfileProtos.Profile profile;

    public NotApprovedProfileSkippedEvent(ProfileProtos.Profile profile) {
        this.profile = profile;
    }

    public ProfileProtos.Profile getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return "NotApprovedProfileEvent{" +
                "mProfile=" + profile.getName() +
                '}';
    }
}
