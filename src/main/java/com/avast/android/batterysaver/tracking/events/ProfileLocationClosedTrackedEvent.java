package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ProfileLocationClosedTrackedEvent extends TrackedEvent {

    public enum Action {
        MAP("set_location"),
        WIFI("set_wifi");

        private String actionName;

        Action(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }
    }

    public ProfileLocationClosedTrackedEvent(boolean confirmed, Action action) {
        // confirmed picks the shared label: true sends "ok", false "cancel"; MAP reports
        // "set_location".
        super(BatterySaverEvents.Category.EDIT.getCategoryName(), action.getActionName(), confirmed ? BatterySaverEvents.Label.CONFIRM.getLabelName() : BatterySaverEvents.Label.CANCEL.getLabelName());
    }

}
