package com.avast.android.batterysaver.profile.event;

import com.avast.android.batterysaver.proto.BatterySaverProto;

/**
 * This event is published when a profile is changed.
 */
public class ProfileChangedEvent {

    private BatterySaverProto.Profile profile;

    /**
     * Defaults to true. Only the two-argument constructor can set it to false.
     */
    private boolean allowProfileChange = true;

    public ProfileChangedEvent(BatterySaverProto.Profile profile) {
        this.profile = profile;
    }

    public ProfileChangedEvent(BatterySaverProto.Profile profile, boolean allowProfileChange) {
        this.profile = profile;
        this.allowProfileChange = allowProfileChange;
    }

    public BatterySaverProto.Profile getProfile() {
        return profile;
    }

    public boolean isAllowProfileChange() {
        return allowProfileChange;
    }

    @Override
    public String toString() {
        // Dereferences profile, so this event must not be built with a null profile.
        return "ProfileChangedEvent{" +
                "mProfile=" + profile.getName() +
                ",mAllowProfileChange=" + isAllowProfileChange() +
                '}';
    }
}
