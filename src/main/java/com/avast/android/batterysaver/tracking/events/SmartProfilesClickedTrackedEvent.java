package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class SmartProfilesClickedTrackedEvent extends TrackedEvent {

    /**
     * Home screen tap on smart profiles; no extra detail is sent.
     */
    public SmartProfilesClickedTrackedEvent() {
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "smart_profiles");
    }
}
