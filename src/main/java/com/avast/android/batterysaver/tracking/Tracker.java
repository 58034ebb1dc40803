/*
 * Single shared entry point for tracking. Screens and activities go straight to the injected
 * client, and an event is unpacked into its four fields first.
 */
package com.avast.android.batterysaver.tracking;

import android.app.Activity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Tracker {
    private TrackingServiceClient client;

    @Inject
    public Tracker(TrackingServiceClient client) {
        this.client = client;
    }

    public void trackScreen(String screenName) {
        client.trackScreen(screenName);
    }

    public void trackActivityScreen(Activity activity, String screenName) {
        client.trackActivityScreen(activity, screenName);
    }

    public void trackActivity(Activity activity) {
        client.trackActivity(activity);
    }

    public void track(TrackedEvent event) {
        client.trackEvent(event.getCategory(), event.getAction(), event.getLabel(), event.getValue());
    }
}
