package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AccessibilityGuideStartedTrackedEvent extends TrackedEvent {
    /**
     * Category and action only; no label accompanies the start.
     */
    public AccessibilityGuideStartedTrackedEvent() {
        super(BatterySaverEvents.Category.ACCESSIBILITY.getCategoryName(), "start");
    }
}
