package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class PromotedAppDownloadTrackedEvent extends TrackedEvent {

    /**
     * Records a download of a promoted app, keyed by its package name.
     */
    public PromotedAppDownloadTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "download", packageName);
    }
}
