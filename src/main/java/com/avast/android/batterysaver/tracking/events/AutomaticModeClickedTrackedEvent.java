package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AutomaticModeClickedTrackedEvent extends TrackedEvent {

    /**
     * Passes an explicit null fourth argument, the value slot, alongside the on/off label.
     */
    public AutomaticModeClickedTrackedEvent(boolean enabled) {
        super(BatterySaverEvents.Category.PROFILE.getCategoryName(), "automatic_mode", enabled ? BatterySaverEvents.Label.ENABLED.getLabelName() : BatterySaverEvents.Label.DISABLED.getLabelName(), null);
    }

}
