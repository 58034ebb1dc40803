package com.avast.android.batterysaver.core;

public class ViewChargingScreenFeedDefaultEvent extends BaseEvent {
    public ViewChargingScreenFeedDefaultEvent() {
        // Uses BaseEvent's two-argument constructor, so no third argument is passed.
        super("feed_wrapper", "view_charging_screen_feed");
    }
}
