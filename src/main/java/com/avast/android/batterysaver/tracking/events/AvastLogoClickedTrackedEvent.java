package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AvastLogoClickedTrackedEvent extends TrackedEvent {

    /**
     * Category and action only; no label accompanies this click.
     */
    public AvastLogoClickedTrackedEvent() {
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "avast_logo");
    }

}
