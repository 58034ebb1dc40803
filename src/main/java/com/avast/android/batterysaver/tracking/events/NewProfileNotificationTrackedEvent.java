package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class NewProfileNotificationTrackedEvent extends TrackedEvent {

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

    public NewProfileNotificationTrackedEvent(String what, Action action) {
        // "new_" is prefixed to what: "home" gives "new_home", and a null what gives "new_null".
        super(BatterySaverEvents.Category.NOTIFICATION.getCategoryName(), "new_" + what, action.getActionName());
    }

}
