package com.avast.android.batterysaver.core;

public class AppsStoppedFeedEvent extends BaseEvent {
    public AppsStoppedFeedEvent(int index) {
        // Index 0 gives "apps_stopped_0". This shares its second argument with TasksOnlyFeedEvent.
        super("feed_wrapper", "view_apps_stopped_feed", "apps_stopped_" + index);
    }
}
