package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class MoreLessButtonTrackedEvent extends BaseEvent {

    public enum Action {
        MORE("more"),
        LESS("less");

        private String actionName;

        Action(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }
    }

    public MoreLessButtonTrackedEvent(Action action, String interval) {
        // The interval string is the third argument, as in the time filter event.
        super(BatterySaverEvents.Category.APP_CONSUMPTION.getCategoryName(), action.getActionName(), interval);
    }

}
