package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class MusicNotificationTrackedEvent extends TrackedEvent {

    /**
     * Within this class this Label hides BatterySaverEvents.Label; CLICK is reported as "open".
     */
    public enum Label {
        DISMISS("dismiss"),
        CLICK("open"),
        SHOW("show");

        private String labelName;

        Label(String labelName) {
            this.labelName = labelName;
        }
    }

    public MusicNotificationTrackedEvent(Label label) {
        super(BatterySaverEvents.Category.NOTIFICATION.getCategoryName(), "music", label.labelName);
    }

}
