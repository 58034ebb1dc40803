package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class ProfileEditCloseTrackedEvent extends TrackedEvent {

    public enum CloseAction {
        /**
         * Leaving with back is reported as a save; only the cancel button reports cancel.
         */
        BACK_BUTTON("save", "back"),
        CANCEL_BUTTON("cancel", "button");

        private String action;

        private String source;

        CloseAction(String action, String source) {
            this.action = action;
            this.source = source;
        }

        public String getAction() {
            return action;
        }

        public String getSource() {
            return source;
        }
    }

    /**
     * Each constant supplies both the action and the source label.
     */
    public ProfileEditCloseTrackedEvent(CloseAction closeAction) {
        super(BatterySaverEvents.Category.EDIT.getCategoryName(), closeAction.getAction(), closeAction.getSource());
    }

}
