package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AppDetailClickedTrackedEvent extends TrackedEvent {

    /**
     * The package name goes through as is, with no null or empty check.
     */
    public AppDetailClickedTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "detail", packageName);
    }

}
