package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class EnableLocationClickedTrackedEvent extends BaseEvent {

    public EnableLocationClickedTrackedEvent() {
        // Counterpart of the disable_gps event under the home screen category.
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "enable_gps");
    }

}
