package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class OfferwallActionFailedTrackedEvent extends TrackedEvent {

    public OfferwallActionFailedTrackedEvent(int returnCode) {
        // The code is sent as decimal text, so -1 becomes "-1".
        super(BatterySaverEvents.Category.OFFERWALL.getCategoryName(), "failed", String.valueOf(returnCode));
    }

}
