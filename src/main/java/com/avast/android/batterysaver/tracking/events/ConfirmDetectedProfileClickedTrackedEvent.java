package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ConfirmDetectedProfileClickedTrackedEvent extends TrackedEvent {

    public ConfirmDetectedProfileClickedTrackedEvent(String action) {
        // The caller supplies the second argument; the third is always "confirm".
        super(BatterySaverEvents.Category.LEARNING.getCategoryName(), action, "confirm");
    }

}
