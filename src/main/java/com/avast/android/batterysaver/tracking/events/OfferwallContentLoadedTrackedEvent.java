package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class OfferwallContentLoadedTrackedEvent extends BaseEvent {

    public OfferwallContentLoadedTrackedEvent() {
        // Fires on content load, though the action string reads "shown".
        super(BatterySaverEvents.Category.OFFERWALL.getCategoryName(), "shown");
    }

}
