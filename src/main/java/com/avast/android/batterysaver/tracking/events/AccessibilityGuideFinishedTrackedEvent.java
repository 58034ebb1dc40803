package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AccessibilityGuideFinishedTrackedEvent extends TrackedEvent {
    /**
     * Category and action only; no third argument is passed.
     */
    public AccessibilityGuideFinishedTrackedEvent() {
        super(BatterySaverEvents.Category.ACCESSIBILITY.getCategoryName(), "finished");
    }
}
