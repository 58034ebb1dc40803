package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ProfileChangedNotificationTrackedEvent extends TrackedEvent {

    public enum Action {
        SHOWN("shown"),
        TAP("tap"),
        DISMISS("dismiss");

        private String actionName;

        Action(String action) {
            this.actionName = action;
        }

        public String getActionName() {
            return actionName;
        }
    }

    public ProfileChangedNotificationTrackedEvent(String what, Action action) {
        // "activate_" is prefixed to what, so "home" gives "activate_home" and null gives
        // "activate_null".
        super(BatterySaverEvents.Category.NOTIFICATION.getCategoryName(), "activate_" + what, action.getActionName());
    }

}
