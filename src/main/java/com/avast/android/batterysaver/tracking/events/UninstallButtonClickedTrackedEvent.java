package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class UninstallButtonClickedTrackedEvent extends BaseEvent {

    /**
     * Records an uninstall request for the app with this package name.
     */
    public UninstallButtonClickedTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "uninstall", packageName);
    }
}
