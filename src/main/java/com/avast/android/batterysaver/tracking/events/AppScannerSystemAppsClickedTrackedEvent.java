package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AppScannerSystemAppsClickedTrackedEvent extends TrackedEvent {

    /**
     * Same on/off label mapping as the foreground toggle; only the action differs.
     */
    public AppScannerSystemAppsClickedTrackedEvent(boolean enabled) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "show_system", enabled ? BatterySaverEvents.Label.ENABLED.getLabelName() : BatterySaverEvents.Label.DISABLED.getLabelName());
    }

}
