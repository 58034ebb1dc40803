package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class StopButtonClickedTrackedEvent extends BaseEvent {

    /**
     * Records a stop request for the app with this package name.
     */
    public StopButtonClickedTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "stop", packageName);
    }
}
