package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class PromotedAppDownloadTrackedEvent extends BaseEvent {

    /**
     * Records a download of a promoted app, keyed by its package name.
     */
    public PromotedAppDownloadTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "download", packageName);
    }
}
