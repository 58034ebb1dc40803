package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AccessibilityGuideTimedOutTrackedEvent extends TrackedEvent {

    /**
     * Category and action only, like the other accessibility guide events.
     */
    public AccessibilityGuideTimedOutTrackedEvent() {
        super(BatterySaverEvents.Category.ACCESSIBILITY.getCategoryName(), "timed_out");
    }
}
