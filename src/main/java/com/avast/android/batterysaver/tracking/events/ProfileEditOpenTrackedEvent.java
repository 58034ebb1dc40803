package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ProfileEditOpenTrackedEvent extends TrackedEvent {

    public ProfileEditOpenTrackedEvent(String profileName) {
        // Sent under the profile category, not edit, with the profile name.
        super(BatterySaverEvents.Category.PROFILE.getCategoryName(), "open", profileName);
    }

}
