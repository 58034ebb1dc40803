/*
 * Counts the application's started activities and posts events to the feed's bus. It posts
 * ApplicationStartEvent when the count leaves zero, and ActivityStartEvent and ActivityPausedEvent
 * on each start and pause.
 */
package com.avast.android.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.avast.android.feed.events.ActivityPausedEvent;
import com.avast.android.feed.events.ActivityStartEvent;
import com.avast.android.feed.events.ApplicationStartEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the application's activities and tells the feed on its bus: the application came to
 * the foreground (its first started activity), an activity started, an activity paused.
 */
public class ActivityInterceptor implements Application.ActivityLifecycleCallbacks {

    private final EventBus bus;

    /**
     * Activities started and not yet stopped.
     */
    private int startedActivities;

    public ActivityInterceptor(EventBus bus) {
        this.bus = bus;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value: A starts (0→1, posts), B starts (1→2, no post),
        // both stop (back to 0), and the next start posts again; the application event always
        // precedes that start's ActivityStartEvent.
        if (startedActivities++ == 0) {
            bus.post(new ApplicationStartEvent());
        }
        bus.post(new ActivityStartEvent());
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        bus.post(new ActivityPausedEvent());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a counted
        // start.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
