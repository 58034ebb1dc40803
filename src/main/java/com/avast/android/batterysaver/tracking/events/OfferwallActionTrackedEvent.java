package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class OfferwallActionTrackedEvent extends BaseEvent {

    public OfferwallActionTrackedEvent(String action, String label, Long value) {
        // The caller chooses action, label and the Long value, which may be null.
        super(BatterySaverEvents.Category.OFFERWALL.getCategoryName(), action, label, value);
    }

}
