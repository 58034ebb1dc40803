package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ProfileManuallyChangedTrackedEvent extends TrackedEvent {

    public ProfileManuallyChangedTrackedEvent(String profileName) {
        // The profile name passes through unchanged; same category as the open event.
        super(BatterySaverEvents.Category.PROFILE.getCategoryName(), "select_manual", profileName);
    }

}
