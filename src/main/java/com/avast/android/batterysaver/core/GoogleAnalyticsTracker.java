package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker for Google Analytics service.
 */
public class GoogleAnalyticsTracker implements TrackerEventType {

    /**
     * Volatile so that a flag set on one thread is seen by the next hit built on another.
     */
    private volatile boolean newSession;

    /**
     * Pending values are merged in by the setters, attached to the next built hit and then
     * cleared. Access is guarded by synchronized(this).
     */
    private final Map<Integer, String> customDimensions = new HashMap<>();

    private final Map<Integer, Float> customMetrics = new HashMap<>();

    private final GoogleAnalytics analytics;

    private final Tracker tracker;

    /**
     * Constructor creates a tracker and connects it with GA.
     * <p/>
     * Optionally sets an initial custom dimension, if its value is not empty and its index is not negative.
     *
     * @param c          Context to be used by GA as {@link android.content.Context} of activity or application.
     * @param trackingId Id used to create the GA tracker.
     */
    public GoogleAnalyticsTracker(@NonNull Context c, int trackingId, String dimension, int dimensionIndex) {
        analytics = GoogleAnalytics.getInstance(c);
        tracker = analytics.newTracker(trackingId);
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);

        // Index 0 is accepted. The initial dimension is only queued, so it rides on the first hit
        // sent.
        if (!TextUtils.isEmpty(dimension) && dimensionIndex > -1) {
            final Map<Integer, String> customDimensions = new HashMap<>(1);
            customDimensions.put(dimensionIndex, dimension);
            setCustomDimensions(customDimensions);
        }
    }

    @Override
    public void screenView(String screenName) {
        if (analytics != null && tracker != null) {
            tracker.setScreenName(screenName);

            final HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            // The new-session flag is consumed by the first hit built after it is set, whatever
            // its kind, and then cleared.
            if (newSession) {
                builder.setNewSession();
                newSession = false;
            }

            tracker.send(build(builder));
        }
    }

    @Override
    public void activityStart(Activity activity, String screenName) {
        if (analytics != null && tracker != null) {
            analytics.reportActivityStart(activity);

            // An empty screen name skips the screen view hit.
            if (!TextUtils.isEmpty(screenName)) {
                screenView(screenName);
            }
        }
    }

    @Override
    public void activityStop(Activity activity) {
        if (analytics != null && tracker != null) {
            analytics.reportActivityStop(activity);
            tracker.setScreenName(null);
        }
    }

    @Override
    public void trackEvent(BaseEvent action) {
        if (tracker != null) {
            final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(action.getCategory(), action.getAction()).
                    setLabel(action.getLabel()).
                    setNonInteraction(!action.isInteractive()); // conversion to non-interactive value
            final Long value = action.getValue();
            if (value != null) {
                builder.setValue(value.longValue());
            }

            if (newSession) {
                builder.setNewSession();
                newSession = false;
            }

            final HitBuilders.HitBuilder<?> hit = builder;

            // Data that also implements TrackingData adds fields to this same hit before it is
            // built.
            if (action instanceof TrackingData) {
                final HitPopulator populator = new HitPopulator(tracker, hit);
                populator.populate((TrackingData) action);
            }

            // build() attaches and clears the pending dimensions and metrics, so they apply to
            // this hit only.
            tracker.send(build(hit));
        }
    }

    @Override
    public void trackTiming(TrackedEvent timing) {
        if (tracker != null) {
            // getValue() is unboxed directly. The TrackedEvent constructor rejects a null value.
            final HitBuilders.TimingBuilder builder = new HitBuilders.TimingBuilder()
                    .setCategory(timing.getCategory())
                    .setValue(timing.getValue().longValue())
                    .setVariable(timing.getAction())
                    .setLabel(timing.getLabel());

            if (newSession) {
                builder.setNewSession();
                newSession = false;
            }

            final HitBuilders.HitBuilder<?> hit = builder;

            if (timing instanceof TrackingData) {
                final HitPopulator populator = new HitPopulator(tracker, hit);
                populator.populate((TrackingData) timing);
            }

            tracker.send(build(hit));
        }
    }

    @Override
    public void trackEventName(String eventName) {
        if (tracker != null) {
            // Uses the fixed category "custom_category". This hit does not go through build(), so
            // pending dimensions, metrics and the new-session flag stay queued.
            final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder("custom_category", eventName);
            tracker.send(builder.build());
        }
    }

    @Override
    public void setCustomDimensions(@Nullable Map<Integer, String> dimensions) {
        // The map must be non-null; Tracker passes only non-empty maps. Existing indexes are
        // overwritten, and other indexes are kept.
        synchronized (this) {
            for (Map.Entry<Integer, String> dimension : dimensions.entrySet()) {
                customDimensions.put(dimension.getKey(), dimension.getValue());
            }
        }
    }

    /**
     * Same rules as setCustomDimensions.
     */
    @Override
    public void setCustomMetrics(@Nullable Map<Integer, Float> metrics) {
        synchronized (this) {
            for (Map.Entry<Integer, Float> metric : metrics.entrySet()) {
                customMetrics.put(metric.getKey(), metric.getValue());
            }
        }
    }

    @Override
    public void setNewSession(boolean newSession) {
        this.newSession = newSession;
    }

    /**
     * Dimensions and metrics must be applied before the hit builder produces its map.
     */
    private Map<String, String> build(HitBuilders.HitBuilder<?> hitBuilder) {
        applyDimensions(hitBuilder);
        applyMetrics(hitBuilder);

        return hitBuilder.build();
    }

    private void applyDimensions(HitBuilders.HitBuilder<?> hitBuilder) {
        if (!customDimensions.isEmpty()) {
            synchronized (this) {
                for (Map.Entry<Integer, String> dimension : customDimensions.entrySet()) {
                    Integer dimensionIndex = dimension.getKey();
                    String dimensionValue = dimension.getValue();

                    // Null values are skipped, but every entry is cleared after this hit.
                    if (dimensionValue != null) {
                        hitBuilder.setCustomDimension(dimensionIndex.intValue(), dimensionValue);
                    }
                }
                customDimensions.clear();
            }
        }
    }

    private void applyMetrics(HitBuilders.HitBuilder<?> hitBuilder) {
        if (!customMetrics.isEmpty()) {
            synchronized (this) {
                for (Map.Entry<Integer, Float> metric : customMetrics.entrySet()) {
                    Integer metricIndex = metric.getKey();
                    Float metricValue = metric.getValue();

                    if (metricValue != null) {
                        hitBuilder.setCustomMetric(metricIndex.intValue(), metricValue.floatValue());
                    }
                }
                customMetrics.clear();
            }
        }
    }
}
