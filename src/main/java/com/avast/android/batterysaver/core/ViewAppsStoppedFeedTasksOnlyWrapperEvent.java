package com.avast.android.batterysaver.core;

public class ViewAppsStoppedFeedTasksOnlyWrapperEvent extends FeedWrapperEvent {
    public ViewAppsStoppedFeedTasksOnlyWrapperEvent(FeedOrigin feedOrigin) {
        // FeedWrapperEvent turns the origin into its from_ string, or null for a null origin.
        super("view_apps_stopped_feed_tasks_only", feedOrigin);
    }
}
