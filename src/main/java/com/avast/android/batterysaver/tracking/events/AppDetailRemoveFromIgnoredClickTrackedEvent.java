package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class AppDetailRemoveFromIgnoredClickTrackedEvent extends BaseEvent {

    /**
     * Counterpart of the "ignore" event; only the action string differs.
     */
    public AppDetailRemoveFromIgnoredClickTrackedEvent(String packageName) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "unignore", packageName);
    }

}
