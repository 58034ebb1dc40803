package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class OfferwallMenuItemClickedTrackedEvent extends TrackedEvent {

    public OfferwallMenuItemClickedTrackedEvent() {
        // Uses the home screen category, not offerwall, unlike the other offerwall events.
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "offerwall");
    }

}
