package com.avast.android.batterysaver.core;

public class TasksOnlyFeedEvent extends BaseEvent {
    public TasksOnlyFeedEvent(int index) {
        // Index 2 gives the third argument "tasks_only_2".
        super("feed_wrapper", "view_apps_stopped_feed", "tasks_only_" + index);
    }
}
