package com.avast.android.batterysaver.core;

/**
 * Event triggered when the dialog feed for managing tasks is opened.
 *
 */
public class ViewAppsStoppedFeedTasksOnlyEvent extends BaseEvent {

    public ViewAppsStoppedFeedTasksOnlyEvent(String category) {
        // The category is passed to BaseEvent unchanged as the third argument.
        super("feed_wrapper", "view_apps_stopped_feed_tasks_only", category);
    }
}
