package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ProfileCouldActivateNotificationTrackedEvent extends TrackedEvent {

    public enum NotificationAction {

        SHOWN("shown"),
        TAP("tap"),
        /**
         * Hyphenated, unlike the underscore strings elsewhere; changing it changes the sent data.
         */
        TURN_ON("turn-on"),
        NEVER("never"),
        DISMISS("dismiss");

        private String actionName;

        NotificationAction(String action) {
            this.actionName = action;
        }

        public String getActionName() {
            return actionName;
        }

    }

    /**
     * nameId becomes the second argument unprefixed, unlike the new_ and activate_ events.
     */
    public ProfileCouldActivateNotificationTrackedEvent(String nameId, NotificationAction action) {

        super(BatterySaverEvents.Category.NOTIFICATION.getCategoryName(), nameId, action.getActionName());
    }
}
