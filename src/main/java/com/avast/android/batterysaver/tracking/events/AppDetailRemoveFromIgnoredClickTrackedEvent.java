package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AppDetailRemoveFromIgnoredClickTrackedEvent extends TrackedEvent {

    /**
     * Counterpart of the "ignore" event; only the action string differs.
     */
    public AppDetailRemoveFromIgnoredClickTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "unignore", packageName);
    }

}
