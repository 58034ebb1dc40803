package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class OfferwallContentLoadedTrackedEvent extends TrackedEvent {

    public OfferwallContentLoadedTrackedEvent() {
        // Fires on content load, though the action string reads "shown".
        super(BatterySaverEvents.Category.OFFERWALL.getCategoryName(), "shown");
    }

}
