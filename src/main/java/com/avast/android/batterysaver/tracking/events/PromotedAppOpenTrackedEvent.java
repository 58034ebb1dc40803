package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class PromotedAppOpenTrackedEvent extends TrackedEvent {

    /**
     * Records opening a promoted app, keyed by its package name.
     */
    public PromotedAppOpenTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "open", packageName);
    }
}
