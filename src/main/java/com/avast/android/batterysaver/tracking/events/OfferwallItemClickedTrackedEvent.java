package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class OfferwallItemClickedTrackedEvent extends BaseEvent {

    public OfferwallItemClickedTrackedEvent(String packageId) {
        // The clicked item's package id is passed through unchanged.
        super(BatterySaverEvents.Category.OFFERWALL.getCategoryName(), "clicked", packageId);
    }

}
