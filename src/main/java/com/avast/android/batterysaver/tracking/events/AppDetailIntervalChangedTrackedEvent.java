package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class AppDetailIntervalChangedTrackedEvent extends BaseEvent {

    /**
     * The interval string is sent exactly as the caller formats it.
     */
    public AppDetailIntervalChangedTrackedEvent(String interval) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "time_filter", interval);
    }

}
