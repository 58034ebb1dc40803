package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.tracking.TrackedEvent;

public class SuperSavingNotificationTrackedEvent extends TrackedEvent {

    public SuperSavingNotificationTrackedEvent(boolean forOverlay, Action action) {
        // An overlay is reported under the popup category and anything else under notification.
        // Both carry the super saving profile id.
        super(forOverlay ? BatterySaverEvents.Category.POPUP.getCategoryName()
                : BatterySaverEvents.Category.NOTIFICATION.getCategoryName(), BuiltInProfile.SUPER_SAVING.getId(),
                action.getValue());
    }

    /**
     * The value strings are the reported actions, so keep them stable.
     */
    public enum Action {
        SHOWN("shown"),
        TAP("tap"),
        TURN_ON("turn-on"),
        POSTPONE("postpone"),
        DISMISS("dismiss");

        private String value;

        Action(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
