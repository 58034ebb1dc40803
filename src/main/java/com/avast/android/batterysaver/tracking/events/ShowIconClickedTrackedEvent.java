package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ShowIconClickedTrackedEvent extends TrackedEvent {

    /**
     * Sends "enabled" or "disabled" for the home screen icon option.
     */
    public ShowIconClickedTrackedEvent(boolean isOn) {
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "icon", isOn ? "enabled" : "disabled");
    }
}
