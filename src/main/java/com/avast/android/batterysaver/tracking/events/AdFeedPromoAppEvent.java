package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AdFeedPromoAppEvent extends TrackedEvent {

    public enum Action {
        OPEN("open"),
        INSTALL("install");

        private String actionName;

        Action(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }
    }

    /**
     * Shares the result screen category with the other ad feed event; only the action strings
     * differ.
     */
    public AdFeedPromoAppEvent(Action action, String adPlacement) {
        super(BatterySaverEvents.Category.RESULT_SCREEN.getCategoryName(), action.getActionName(), adPlacement);
    }

}
