package com.avast.android.batterysaver.core;

/**
 * Event triggered when the dialog feed for managing apps is opened.
 *
 */
public class ViewAppsStoppedFeedAppsStoppedEvent extends BaseEvent {

    public ViewAppsStoppedFeedAppsStoppedEvent(String category) {
        // The category is passed to BaseEvent unchanged as the third argument.
        super("feed_wrapper", "view_apps_stopped_feed_apps_stopped", category);
    }
}
