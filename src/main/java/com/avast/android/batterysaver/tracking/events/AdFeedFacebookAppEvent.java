package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AdFeedFacebookAppEvent extends TrackedEvent {

    public enum Action {
        CLICKED("clicked"),
        USED("used");

        private String actionName;

        Action(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }
    }

    /**
     * Action and placement go under the result screen category, as in AdFeedPromoAppEvent; a null
     * action throws.
     */
    public AdFeedFacebookAppEvent(Action action, String adPlacement) {
        super(BatterySaverEvents.Category.RESULT_SCREEN.getCategoryName(), action.getActionName(), adPlacement);
    }

}
