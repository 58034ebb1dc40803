/*
 * Tracked event built from the HOMESCREEN category name and "uninstall", with no third argument.
 */
package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.tracking.TrackedEvent;

public class UninstallClickedTrackedEvent extends TrackedEvent {
    public UninstallClickedTrackedEvent() {
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "uninstall");
    }
}
