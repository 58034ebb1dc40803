package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class EulaClickedTrackedEvent extends TrackedEvent {
    public EulaClickedTrackedEvent() {
        // Sent under onboarding with no label; the privacy policy event matches.
        super(BatterySaverEvents.Category.ONBOARDING.getCategoryName(), "eula_expanded");
    }
}
