package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AppScannerForegroundConsumptionsClickedTrackedEvent extends TrackedEvent {

    /**
     * The flag becomes the shared label: true sends "on", false sends "off".
     */
    public AppScannerForegroundConsumptionsClickedTrackedEvent(boolean enabled) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "show_foreground", enabled ? BatterySaverEvents.Label.ENABLED.getLabelName() : BatterySaverEvents.Label.DISABLED.getLabelName());
    }

}
