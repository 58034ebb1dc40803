package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class PromotedAppOpenTrackedEvent extends BaseEvent {

    /**
     * Records opening a promoted app, keyed by its package name.
     */
    public PromotedAppOpenTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "open", packageName);
    }
}
