package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AppScannerClickedTrackedEvent extends TrackedEvent {

    /**
     * Reported under the home screen category, not app consumption.
     */
    public AppScannerClickedTrackedEvent() {
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "app_consumption");
    }

}
