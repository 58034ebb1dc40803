package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class PrivacyPolicyClickedTrackedEvent extends TrackedEvent {
    public PrivacyPolicyClickedTrackedEvent() {
        // Sent under onboarding with no label, like the EULA event.
        super(BatterySaverEvents.Category.ONBOARDING.getCategoryName(), "privacy_policy_expanded");
    }
}
