package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class DisableLocationClickedTrackedEvent extends BaseEvent {

    public DisableLocationClickedTrackedEvent() {
        // Paired with the enable_gps event; no label is sent.
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "disable_gps");
    }

}
