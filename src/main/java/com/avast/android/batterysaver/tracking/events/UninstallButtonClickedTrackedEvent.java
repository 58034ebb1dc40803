package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class UninstallButtonClickedTrackedEvent extends TrackedEvent {

    /**
     * Records an uninstall request for the app with this package name.
     */
    public UninstallButtonClickedTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "uninstall", packageName);
    }
}
