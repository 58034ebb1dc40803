package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class UsageStatsPermissionDialogActionTrackedEvent extends TrackedEvent {

    /**
     * Permission category; the action alone says how the dialog was closed.
     */
    public UsageStatsPermissionDialogActionTrackedEvent(Action action) {
        super(BatterySaverEvents.Category.PERMISSION.getCategoryName(), action.getValue());
    }

    /**
     * Each value is the exact string reported for that choice.
     */
    public enum Action {
        CONFIRM("confirm"),
        CANCEL("cancel");

        private String value;

        Action(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
