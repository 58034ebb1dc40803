package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.tracking.TrackedEvent;

/**
 * Represents a click on 'Set Manually' button.
 */
public class SetManuallyClickedTrackedEvent extends TrackedEvent {

    /**
     * HOMESCREEN 'skip' 'learning'
     */
    public SetManuallyClickedTrackedEvent() {
        // All three values are fixed strings and nothing varies per call.
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "skip", "learning");
    }

}
