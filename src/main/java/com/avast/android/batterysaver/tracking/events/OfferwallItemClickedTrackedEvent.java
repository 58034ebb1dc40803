package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class OfferwallItemClickedTrackedEvent extends TrackedEvent {

    public OfferwallItemClickedTrackedEvent(String packageId) {
        // The clicked item's package id is passed through unchanged.
        super(BatterySaverEvents.Category.OFFERWALL.getCategoryName(), "clicked", packageId);
    }

}
