/*
 * Tracked event for a draining apps notification click under the HOMESCREEN category, labelled
 * ENABLED when painkillerResult is true and DISABLED otherwise.
 */
package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.tracking.TrackedEvent;

public class HomeScreenDrainingAppsNotificationClickedTrackedEvent extends TrackedEvent {

    public HomeScreenDrainingAppsNotificationClickedTrackedEvent(boolean painkillerResult) {
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "draining_apps_notification",
                painkillerResult ? BatterySaverEvents.Label.ENABLED.getLabelName() : BatterySaverEvents.Label.DISABLED.getLabelName());
    }
}
