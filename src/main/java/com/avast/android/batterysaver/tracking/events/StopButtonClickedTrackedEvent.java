package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class StopButtonClickedTrackedEvent extends TrackedEvent {

    /**
     * Records a stop request for the app with this package name.
     */
    public StopButtonClickedTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "stop", packageName);
    }
}
