package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AppDetailAddToIgnoredClickTrackedEvent extends TrackedEvent {

    /**
     * The package name is passed through unchanged as the third argument.
     */
    public AppDetailAddToIgnoredClickTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "ignore", packageName);
    }

}
