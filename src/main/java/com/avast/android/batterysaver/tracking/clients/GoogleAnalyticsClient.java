/*
 * Sends screen views and events to Google Analytics through one Tracker, built in the constructor
 * from the google_analytics XML resource on the shared GoogleAnalytics instance. Every screen and
 * activity method first checks that both fields are set, and trackEvent checks the tracker.
 * trackActivityScreen makes its own call on the analytics instance and then reuses trackScreen,
 * while trackActivity passes a null screen name to the same tracker call that trackScreen uses.
 */
package com.avast.android.batterysaver.tracking.clients;

import android.app.Activity;
import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.tracking.TrackingServiceClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GoogleAnalyticsClient implements TrackingServiceClient {

    private GoogleAnalytics mAnalytics;
    private Tracker mTracker;

    @Inject
    public GoogleAnalyticsClient(Context context) {
        mAnalytics = GoogleAnalytics.getInstance(context);
        mTracker = mAnalytics.newTracker(R.xml.google_analytics);
        mTracker.c(true);
    }

    @Override
    public void trackScreen(String screenName) {
        // Both fields are only assigned in the constructor, so this check guards against a factory
        // call that returned null.
        if (mAnalytics != null && mTracker != null) {
            mTracker.a(screenName);
            mTracker.a(new HitBuilders.AppViewBuilder().a());
        }
    }

    @Override
    public void trackActivityScreen(Activity activity, String screenName) {
        if (mAnalytics != null && mTracker != null) {
            // report the activity start, then track its screen
            mAnalytics.a(activity);
            trackScreen(screenName);
        }
    }

    @Override
    public void trackActivity(Activity activity) {
        if (mAnalytics != null && mTracker != null) {
            // stop tracking current activity
            mAnalytics.c(activity);
            mTracker.a((String) null);
        }
    }

    @Override
    public void trackEvent(String category, String action, String label, Long value) {
        if (mTracker != null) {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(category, action).c(label);

            // A null value leaves the hit without a value; only category, action and label are
            // sent.
            if (value != null) {
                eventBuilder = eventBuilder.setValue(value.longValue());
            }

            mTracker.a(eventBuilder.a());
        }
    }
}
