package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class OfferwallActionFailedTrackedEvent extends BaseEvent {

    public OfferwallActionFailedTrackedEvent(int returnCode) {
        // The code is sent as decimal text, so -1 becomes "-1".
        super(BatterySaverEvents.Category.OFFERWALL.getCategoryName(), "failed", String.valueOf(returnCode));
    }

}
