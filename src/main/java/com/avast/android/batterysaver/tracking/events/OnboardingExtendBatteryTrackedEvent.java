package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class OnboardingExtendBatteryTrackedEvent extends TrackedEvent {

    public OnboardingExtendBatteryTrackedEvent() {
        // Shares action "start" with the accessibility start event, but under onboarding.
        super(BatterySaverEvents.Category.ONBOARDING.getCategoryName(), "start", "extend");
    }

}
