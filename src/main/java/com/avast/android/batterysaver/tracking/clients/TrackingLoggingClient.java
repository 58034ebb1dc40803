/*
 * Writes each tracking call to the in-app logger at verbose level instead of sending it anywhere,
 * with one formatted line per call. Activity calls log the activity's simple class name next to
 * the screen name.
 */
package com.avast.android.batterysaver.tracking.clients;

import android.app.Activity;

import com.avast.android.badnews.logging.InAppLogger;
import com.avast.android.batterysaver.tracking.TrackingServiceClient;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrackingLoggingClient implements TrackingServiceClient {

    private static final InAppLogger logger = new InAppLogger();

    @Inject
    public TrackingLoggingClient() {
    }


    @Override
    public void trackScreen(String screenName) {
        logger.verbose(String.format("Tracked screen view: %s", screenName));
    }

    @Override
    public void trackActivityScreen(Activity activity, String screenName) {
        // A null activity throws here, since getClass is called on it.
        logger.verbose(String.format("Tracked activity start: %s [%s]", screenName, activity.getClass().getSimpleName()));
    }

    @Override
    public void trackActivity(Activity activity) {
        logger.verbose(String.format("Tracked activity stop: [%s]", activity.getClass().getSimpleName()));
    }

    @Override
    public void trackEvent(String category, String action, String label, Long value) {
        // A null value prints as "null" through %d, e.g. "label: x, value: null".
        logger.verbose(String.format("Tracked event, category: %s, action: %s, label: %s, value: %d", category, action, label, value));
    }
}
