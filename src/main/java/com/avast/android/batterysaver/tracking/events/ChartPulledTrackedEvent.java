package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ChartPulledTrackedEvent extends TrackedEvent {

    public ChartPulledTrackedEvent() {
        // Both action and label are fixed; the constructor takes no input.
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "chart", "pull");
    }

}
