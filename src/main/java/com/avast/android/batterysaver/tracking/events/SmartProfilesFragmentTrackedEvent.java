package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class SmartProfilesFragmentTrackedEvent extends BaseEvent {

    public SmartProfilesFragmentTrackedEvent(SmartProfileAction action) {
        // The fixed "learning" follows whichever choice was made, e.g. "start" with "learning".
        super(BatterySaverEvents.Category.ACTIVATE.getCategoryName(), action.getValue(), "learning");
    }

    /**
     * "skip" means the user chose to set locations manually instead of learning them.
     */
    public enum SmartProfileAction {
        SET_LOCATIONS_MANUALLY("skip"),
        START_LEARNING_LOCATIONS("start");

        private String value;

        SmartProfileAction(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }


    }
}
