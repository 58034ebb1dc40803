package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class EnableLocationClickedTrackedEvent extends TrackedEvent {

    public EnableLocationClickedTrackedEvent() {
        // Counterpart of the disable_gps event under the home screen category.
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "enable_gps");
    }

}
