package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class AppDetailAddToIgnoredClickTrackedEvent extends BaseEvent {

    /**
     * The package name is passed through unchanged as the third argument.
     */
    public AppDetailAddToIgnoredClickTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "ignore", packageName);
    }

}
