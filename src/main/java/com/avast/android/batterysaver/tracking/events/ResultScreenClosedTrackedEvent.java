package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ResultScreenClosedTrackedEvent extends TrackedEvent {

    /**
     * The result screen was closed; no extra detail is sent.
     */
    public ResultScreenClosedTrackedEvent() {
        super(BatterySaverEvents.Category.RESULT_SCREEN.getCategoryName(), "close");
    }
}
