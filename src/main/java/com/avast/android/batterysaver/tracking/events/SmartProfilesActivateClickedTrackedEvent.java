package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.tracking.TrackedEvent;

/**
 * Represents a click on 'Activate Smart Profiles' button.
 */
public class SmartProfilesActivateClickedTrackedEvent extends TrackedEvent {

    /**
     * HOMESCREEN 'start' 'activate'
     */
    public SmartProfilesActivateClickedTrackedEvent() {
        // All three values are fixed, with HOMESCREEN as the category.
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "start", "activate");
    }
}
