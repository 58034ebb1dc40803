package com.avast.android.batterysaver.core;

/**
 * Event triggered when a dialog feed is opened from charging screen.
 *
 */
public class ViewChargingScreenFeedEvent extends BaseEvent {

    public ViewChargingScreenFeedEvent(String category) {
        // The category is passed to BaseEvent unchanged as the third argument.
        super("feed_wrapper", "view_charging_screen_feed", category);
    }

}
