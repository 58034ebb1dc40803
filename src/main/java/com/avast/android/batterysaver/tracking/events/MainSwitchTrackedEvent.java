package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class MainSwitchTrackedEvent extends TrackedEvent {

    public MainSwitchTrackedEvent(boolean enabled) {
        // Like the automatic mode event, sends on/off plus an explicit null fourth argument.
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "switch", enabled ? BatterySaverEvents.Label.ENABLED.getLabelName() : BatterySaverEvents.Label.DISABLED.getLabelName(), null);
    }

}
