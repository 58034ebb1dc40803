package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * Tracker that only writes the tracked data to the logger.
 */
public class LoggingTracker implements TrackerEventType {

    private final TaggedLogger logger;

    public LoggingTracker(TaggedLogger logger) {
        this.logger = logger;
    }

    @Override
    public void screenView(String screenName) {
        logger.info(String.format("Tracked screen view: %s", screenName));
    }

    @Override
    public void activityStart(Activity activity, String screenName) {
        logger.info(String.format("Tracked activity start: %s [%s]", screenName, activity.getClass().getSimpleName()));
    }

    @Override
    public void activityStop(Activity activity) {
        logger.info(String.format("Tracked activity stop: [%s]", activity.getClass().getSimpleName()));
    }

    @Override
    public void trackEvent(BaseEvent action) {
        // Output follows the event's toString format.
        logger.info(action.toString());
    }

    @Override
    public void trackTiming(TrackedEvent timing) {
        logger.info(timing.toString());
    }

    @Override
    public void trackEventName(String eventName) {
        logger.info(eventName);
    }

    @Override
    public void setCustomDimensions(@Nullable Map<Integer, String> dimensions) {
        // The map is iterated directly, so it must not be null. Tracker passes only non-empty
        // maps.
        for (Map.Entry<Integer, String> dimension : dimensions.entrySet()) {
            logger.info(String.format("Set custom dimension: index: %d, dimension: %s", dimension.getKey(), dimension.getValue()));
        }
    }

    @Override
    public void setCustomMetrics(@Nullable Map<Integer, Float> metrics) {
        for (Map.Entry<Integer, Float> metric : metrics.entrySet()) {
            // Prints the metric with four decimals, for example 1.5 as 1.5000.
            logger.info(String.format("Set custom metric: index: %d, metric: %.4f", metric.getKey(), metric.getValue()));
        }
    }

    @Override
    public void setNewSession(boolean newSession) {
        logger.info(String.format("Set start new session: %s", newSession));
    }
}
