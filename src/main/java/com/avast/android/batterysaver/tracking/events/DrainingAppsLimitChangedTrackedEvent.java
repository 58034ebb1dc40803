package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class DrainingAppsLimitChangedTrackedEvent extends BaseEvent {

    /**
     * limit only matters when enabled: 0.2f with true sends "on - 20 %"; false sends "off".
     */
    public DrainingAppsLimitChangedTrackedEvent(boolean enabled, float limit) {
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "draining_apps_notification",
                enabled ? BatterySaverEvents.Label.ENABLED.getLabelName() + " - " + String.valueOf(Math.round(limit * 100)) + " %" : BatterySaverEvents.Label.DISABLED.getLabelName());
    }

}
