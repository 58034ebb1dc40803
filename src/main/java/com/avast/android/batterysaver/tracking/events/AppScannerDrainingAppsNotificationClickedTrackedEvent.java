/*
 * Tracked event for a draining apps notification click under the APP_CONSUMPTION category,
 * labelled ENABLED when painkillerResult is true and DISABLED otherwise.
 */
package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.tracking.TrackedEvent;

public class AppScannerDrainingAppsNotificationClickedTrackedEvent extends TrackedEvent {

    public AppScannerDrainingAppsNotificationClickedTrackedEvent(boolean painkillerResult) {
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), "draining_apps_notification",
                painkillerResult ? BatterySaverEvents.Label.ENABLED.getLabelName() : BatterySaverEvents.Label.DISABLED.getLabelName());
    }
}
