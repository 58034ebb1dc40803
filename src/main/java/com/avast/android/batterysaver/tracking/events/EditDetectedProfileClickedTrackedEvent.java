package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class EditDetectedProfileClickedTrackedEvent extends TrackedEvent {

    public EditDetectedProfileClickedTrackedEvent(String action) {
        // Mirror of the confirm event; the third argument here is "edit".
        super(BatterySaverEvents.Category.LEARNING.getCategoryName(), action, "edit");
    }

}
