package com.avast.android.batterysaver.core;

public class ViewAppsStoppedFeedAppsStoppedWrapperEvent extends FeedWrapperEvent {
    public ViewAppsStoppedFeedAppsStoppedWrapperEvent(FeedOrigin origin) {
        // FeedWrapperEvent turns the origin into its from_ string, or null for a null origin.
        super("view_apps_stopped_feed_apps_stopped", origin);
    }
}
