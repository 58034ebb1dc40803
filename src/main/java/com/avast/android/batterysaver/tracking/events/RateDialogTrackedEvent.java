package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class RateDialogTrackedEvent extends TrackedEvent {

    public RateDialogTrackedEvent(Action action) {
        super(BatterySaverEvents.Category.RATING.getCategoryName(), action.getValue());
    }

    /**
     * The star count becomes text, e.g. SUBMIT with 4 gives "submit" and "4 stars".
     */
    public RateDialogTrackedEvent(Action action, int numStars) {
        super(BatterySaverEvents.Category.RATING.getCategoryName(), action.getValue(), String.valueOf(numStars)
                + " stars");
    }

    /**
     * Rating dialog actions; each value is the exact string that is reported.
     */
    public enum Action {

        RATE("rate"),
        SHOW("show"),
        DISMISS("dismiss"),
        LATER("later"),
        SUBMIT("submit");

        private String value;

        Action(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
