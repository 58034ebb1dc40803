/*
 * Tracked event built from the EDIT category name, the action "enable" and the caller's value.
 */
package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.tracking.TrackedEvent;

public class ProfileEnableEditOpenTrackedEvent extends TrackedEvent {

    public ProfileEnableEditOpenTrackedEvent(String value) {
        // edit ’enable’ 'profile_name'
        super(BatterySaverEvents.Category.EDIT.getCategoryName(), "enable", value);
    }
}
