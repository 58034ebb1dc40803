package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * Defines application events for tracking.
 * <p/>
 * An interface for tracking application events, activities and screen views.
 */
public interface TrackerEventType {

    /**
     * Tracks a screen view event.
     *
     * @param screenName Parameter containing either screen name or anything particularly identifiable for the given tracking data.
     */
    void screenView(String screenName);

    /**
     * Tracks an activity start.
     *
     * @param activity   Activity that is started.
     * @param screenName Screen name under which the activity start is tracked.
     */
    void activityStart(Activity activity, String screenName);

    /**
     * Tracks an activity stop.
     *
     * @param activity Activity that is stopped.
     */
    void activityStop(Activity activity);

    /**
     * Tracks a user action event specified by the parameter.
     *
     * @param action User action to be tracked.
     */
    void trackEvent(BaseEvent action);

    /**
     * Tracks a timing.
     *
     * @param timing Timing to be tracked.
     */
    void trackTiming(TrackedEvent timing);

    /**
     * Tracks an event by its name only.
     *
     * @param eventName Name of the event.
     */
    void trackEventName(String eventName);

    /**
     * Set global values for custom dimensions.
     * <p/>
     * May not include all previously set values
     * depending on the implementation.
     * <p/>
     * Values must be used for all signals until they are overridden.
     * <p/>
     * Custom dimensions must be set up in Google Analytics
     * unless the tracker is a Facebook Analytics tracker
     * which doesn't need it.
     *
     * @param dimensions Custom dimensions map.
     */
    void setCustomDimensions(@Nullable Map<Integer, String> dimensions);

    /**
     * Set global values for custom metrics.
     * <p/>
     * May not include all previously set values
     * depending on the implementation.
     * <p/>
     * Values must be used for all signals until they are overridden.
     * <p/>
     * Custom metrics must be set up in Google Analytics
     * to be sent successfully.
     *
     * @param metrics Custom metrics map.
     */
    void setCustomMetrics(@Nullable Map<Integer, Float> metrics);

    /**
     * Set a flag to indicate that a new session should be tied to next tracked signal.
     *
     * @param newSession True, if new session should be set.
     */
    void setNewSession(boolean newSession);

}
