package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class DrainingAppsNotificationTrackedEvent extends TrackedEvent {

    public enum NotificationAction {
        SHOWN("shown"),
        STOP("stop"),
        IGNORE("ignore"),
        DISMISS("dismiss"),
        TAP("tap");

        private String actionName;

        NotificationAction(String action) {
            this.actionName = action;
        }

        public String getActionName() {
            return actionName;
        }
    }

    /**
     * Every action goes under the fixed "draining_apps" argument; a null action throws
     * NullPointerException.
     */
    public DrainingAppsNotificationTrackedEvent(NotificationAction action) {
        super(BatterySaverEvents.Category.NOTIFICATION.getCategoryName(), "draining_apps", action.getActionName());
    }
}
