/*
 * Fans every tracking call out to the clients added through addClient, in the order they were
 * added. With no clients, calls do nothing. A client added twice receives each call twice. If a
 * client throws, the clients after it in the list do not get that call.
 */
package com.avast.android.batterysaver.tracking;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrackingAggregator implements TrackingServiceClient {
    private List<TrackingServiceClient> clients = new ArrayList<>();

    @Inject
    public TrackingAggregator() {}

    public void addClient(TrackingServiceClient client) {
        this.clients.add(client);
    }

    @Override
    public void trackScreen(String screenName) {
        for (TrackingServiceClient client : clients) {
            client.trackScreen(screenName);
        }
    }

    @Override
    public void trackActivityScreen(Activity activity, String screenName) {
        for (TrackingServiceClient client : clients) {
            client.trackActivityScreen(activity, screenName);
        }
    }

    @Override
    public void trackActivity(Activity activity) {
        for (TrackingServiceClient client : clients) {
            client.trackActivity(activity);
        }
    }

    @Override
    public void trackEvent(String category, String action, String label, Long value) {
        for (TrackingServiceClient client : clients) {
            client.trackEvent(category, action, label, value);
        }
    }
}
