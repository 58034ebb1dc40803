package com.avast.android.batterysaver.profile.event;

import com.avast.android.batterysaver.proto.BatterySaverProto;

/**
 * Carries the profile that was skipped. toString reads its name, so the profile must not be null.
 */
public class NotApprovedProfileSkippedEvent {

    private BatterySaverProto.Profile profile;

    public NotApprovedProfileSkippedEvent(BatterySaverProto.Profile profile) {
        this.profile = profile;
    }

    public BatterySaverProto.Profile getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return "NotApprovedProfileEvent{" +
                "mProfile=" + profile.getName() +
                '}';
    }
}
