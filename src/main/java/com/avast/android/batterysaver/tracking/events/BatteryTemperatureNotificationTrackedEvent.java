package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class BatteryTemperatureNotificationTrackedEvent extends BaseEvent {

    public enum NotificationAction {
        SHOWN("shown"),
        DISMISS("dismiss"),
        OPEN("open"),
        DISABLE("disable");

        private String actionName;

        NotificationAction(String action) {
            this.actionName = action;
        }

        public String getActionName() {
            return actionName;
        }
    }

    /**
     * The action name goes third; "temperature" is the fixed second argument under the
     * notification category.
     */
    public BatteryTemperatureNotificationTrackedEvent(NotificationAction action) {
        super(BatterySaverEvents.Category.NOTIFICATION.getCategoryName(), "temperature", action.getActionName());
    }
}
