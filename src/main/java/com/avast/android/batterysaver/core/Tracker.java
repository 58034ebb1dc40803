package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Main Tracker implementation. Use its methods to send different types of tracking data to analytics backend.
 * <p/>
 * Not synchronized, i.e. not thread-safe.
 */
@SuppressWarnings("NullableProblems")
public class Tracker {

    /**
     * Holds the screen last set by trackScreenView or trackActivityStart. Events and timings are
     * matched against it, and trackActivityStop clears it.
     */
    private String screenName;
    private List<TrackerEventType> trackers;
    /**
     * Stays null until rules are first delivered. While it is null, nothing is filtered.
     */
    RuleFilterContract ruleFilter;
    private BundleSource bundleSource;

    private Map<String, Object> values = new ArrayMap<>();

    /**
     * Creates a new Tracker.
     *
     * @param trackers   List of trackers to use for sending tracking data to.
     * @param dataSource Optional source of any additional data like tracking rules and custom values.
     * @see com.avast.android.batterysaver.core.BundleSource
     */
    public Tracker(@NonNull List<? extends TrackerEventType> trackers, @Nullable BundleSource dataSource, int customDimensionIndex) {
        final TrackingRulesRestorer rulesRestorer = new TrackingRulesRestorer();
        // A negative index turns off custom dimensions from the bundle. Index 0 and above turn
        // them on.
        final CustomDimensionsTracker dimensions = customDimensionIndex > -1 ? new CustomDimensionsTracker(customDimensionIndex) : null;

        if (dataSource != null) {
            this.bundleSource = dataSource;
            // Later bundles go through the same restoration as the initial bundle below.
            this.bundleSource.setListener(new BundleListener() {
                @Override
                public void onBundleReceived(@NonNull Bundle bundle) {
                    rulesRestorer.restoreRules(bundle);
                    if (dimensions != null) {
                        dimensions.restoreFromBundle(bundle);
                    }
                }
            });
        }

        // Copied into a new list, so later changes to the caller's list do not change which
        // trackers are used.
        this.trackers = new ArrayList<>();
        this.trackers.addAll(trackers);

        rulesRestorer.setListener(new RulesListener() {
            @Override
            public void onRulesChanged(List<String> newRules) {
                updateRules(newRules);
            }
        });

        // Dimension changes go out to every tracker, so this listener must be registered after
        // trackers is filled.
        if (dimensions != null) {
            dimensions.setListener(new DimensionsListener() {
                @Override
                public void onDimensionsChanged(Map<Integer, String> dimensions) {
                    if (dimensions != null) {
                        setCustomDimensions(dimensions);
                    }
                }
            });
        }

        // The initial restore runs only after both listeners exist, so the stored rules and
        // dimensions reach ruleFilter and the trackers.
        if (this.bundleSource != null) {
            final Bundle bundle = this.bundleSource.getBundle();
            rulesRestorer.restoreRules(bundle);
            if (dimensions != null) {
                dimensions.restoreFromBundle(bundle);
            }
        }
    }

    /**
     * Creates the filter on the first delivery of rules and reuses it afterwards.
     */
    private void updateRules(List<String> rules) {
        if (ruleFilter == null) {
            ruleFilter = new RuleFilter(rules);
        } else {
            ruleFilter.setRules(rules);
        }
    }

    /**
     * Tracks an application screen view.
     *
     * @param screenName Name of the screen to be tracked.
     */
    public void trackScreenView(@NonNull String screenName) {
        //noinspection unchecked
        trackScreenView(screenName, new TrackerEventType[]{null});
    }

    /**
     * Tracks an application screen view.
     *
     * @param screenName Name of the screen to be tracked.
     * @param types      Tracker types to be used. All of them will be used if not set.
     */
    public void trackScreenView(@NonNull String screenName, @NonNull TrackerEventType... types) {
        // The name is recorded before filtering, so a filtered screen still becomes the context
        // for later events.
        if (TextUtils.isEmpty(screenName)) {
            throw new IllegalArgumentException("ScreenName cannot be null or empty");
        }

        this.screenName = screenName;
        if (!isScreenFiltered(screenName)) {
            // An empty array, or one whose first element is null (as the short overloads pass),
            // means all configured trackers. Otherwise only the listed types are called, and they
            // need not be among the configured trackers.
            final boolean useAll = types == null || types.length == 0 || types[0] == null;
            if (useAll) {
                for (TrackerEventType tracker : trackers) {
                    tracker.screenView(screenName);
                }
            } else {
                for (TrackerEventType type : types) {
                    type.screenView(screenName);
                }
            }
        }
    }

    /**
     * Tracks an activity (full screen UI) start.
     *
     * @param activity   Activity being started.
     * @param screenName Set to use this predefined screen name instead of automatically assigned by SDK.
     */
    public void trackActivityStart(@NonNull Activity activity, @NonNull String screenName) {
        //noinspection unchecked
        trackActivityStart(activity, screenName, new TrackerEventType[]{null});
    }

    /**
     * Tracks an activity (full screen UI) start.
     *
     * @param activity   Activity being started.
     * @param screenName Set to use this predefined screen name instead of automatically assigned by SDK.
     * @param types      Tracker types to be used. All of them will be used if not set.
     */
    public void trackActivityStart(@NonNull Activity activity, @NonNull String screenName,
                                   @NonNull TrackerEventType... types) {
        // Starts are filtered by screen name in the same way as stops. The
        // screen name is not checked for emptiness here.
        this.screenName = screenName;
        if (!isScreenFiltered(screenName)) {
            final boolean useAll = types == null || types.length == 0 || types[0] == null;
            if (useAll) {
                for (TrackerEventType tracker : trackers) {
                    tracker.activityStart(activity, screenName);
                }
            } else {
                for (TrackerEventType type : types) {
                    type.activityStart(activity, screenName);
                }
            }
        }
    }

    /**
     * Tracks an activity (full screen UI) stop.
     *
     * @param activity Activity being stopped.
     */
    public void trackActivityStop(@NonNull Activity activity) {
        //noinspection unchecked
        trackActivityStop(activity, new TrackerEventType[]{null});
    }

    /**
     * Tracks an activity (full screen UI) stop.
     *
     * @param activity Activity being stopped.
     * @param types    Tracker types to be used. All of them will be used if not set.
     */
    public void trackActivityStop(@NonNull Activity activity, @NonNull TrackerEventType... types) {
        // Filters by the screen name recorded at start. That name is cleared below whether or not
        // any tracker was called.
        if (!isScreenFiltered(screenName)) {
            final boolean useAll = types == null || types.length == 0 || types[0] == null;
            if (useAll) {
                for (TrackerEventType tracker : trackers) {
                    tracker.activityStop(activity);
                }
            } else {
                for (TrackerEventType type : types) {
                    type.activityStop(activity);
                }
            }
        }

        // Until the next start or screen view, events are matched against a null screen name.
        screenName = null;
    }

    /**
     * Tracks an event with {@link BaseEvent} object.
     *
     * @param event Event to be tracked.
     */
    public void trackEvent(final @NonNull BaseEvent event) {
        //noinspection unchecked
        trackEvent(event, new TrackerEventType[]{null});
    }

    /**
     * Tracks an event with {@link BaseEvent} object.
     *
     * @param event          Event to be tracked.
     * @param customMetrics  Custom metrics to be set for the event.
     * @param customDimesnsions Custom dimensions to be set for the event.
     * @param types          Tracker types to be used. All of them will be used if not set.
     */
    public void trackEvent(final @NonNull BaseEvent event, @Nullable Map<Integer, String> customDimesnsions, @Nullable Map<Integer, Float> customMetrics, @NonNull TrackerEventType... types) {
        // Dimensions and metrics go to the same tracker set just before the event, so trackers
        // that attach pending values to their next hit include them in this one. A filtered event
        // sets neither.
        if (!matches(screenName, event)) {
            setCustomDimensions(customDimesnsions, types);
            setCustomMetrics(customMetrics, types);
            final boolean useAll = types == null || types.length == 0 || types[0] == null;
            if (useAll) {
                for (TrackerEventType tracker : trackers) {
                    tracker.trackEvent(event);
                }
            } else {
                for (TrackerEventType type : types) {
                    type.trackEvent(event);
                }
            }
        }
    }

    /**
     * Tracks an event with {@link com.avast.android.batterysaver.core.BaseEvent} object.
     *
     * @param event Event to be tracked.
     * @param types Tracker types to be used. All of them will be used if not set.
     */
    public void trackEvent(final @NonNull BaseEvent event, @NonNull TrackerEventType... types) {
        // Null maps make both set calls no-ops.
        trackEvent(event, null, null, types);
    }

    /**
     * Tracks a timing.
     *
     * @param timing Timing data to be tracked.
     */
    public void trackTiming(final @NonNull TrackedEvent timing) {
        //noinspection unchecked
        trackTiming(timing, new TrackerEventType[]{null});
    }

    /**
     * Tracks a timing.
     *
     * @param timing         Timing data to be tracked.
     * @param customMetrics  Custom metrics to be set for the event.
     * @param customDimesnsions Custom dimensions to be set for the event.
     * @param types          Tracker types to be used. All of them will be used if not set.
     */
    public void trackTiming(final @NonNull TrackedEvent timing, @Nullable Map<Integer, String> customDimesnsions, @Nullable Map<Integer, Float> customMetrics, @NonNull TrackerEventType... types) {
        // Works the same way as trackEvent: a filtered timing sets no dimensions or metrics.
        if (!matches(screenName, timing)) {
            setCustomDimensions(customDimesnsions, types);
            setCustomMetrics(customMetrics, types);
            final boolean useAll = types == null || types.length == 0 || types[0] == null;
            if (useAll) {
                for (TrackerEventType tracker : trackers) {
                    tracker.trackTiming(timing);
                }
            } else {
                for (TrackerEventType type : types) {
                    type.trackTiming(timing);
                }
            }
        }
    }

    /**
     * Tracks a timing.
     *
     * @param timing Timing data to be tracked.
     * @param types  Tracker types to be used. All of them will be used if not set.
     */
    public void trackTiming(final @NonNull TrackedEvent timing, @NonNull TrackerEventType... types) {
        trackTiming(timing, null, null, types);
    }

    /**
     * Bypasses rule filtering and the current screen entirely.
     */
    public void trackEventName(@NonNull String eventName, @NonNull TrackerEventType... types) {
        final boolean useAll = types == null || types.length == 0 || types[0] == null;
        if (useAll) {
            for (TrackerEventType tracker : trackers) {
                tracker.trackEventName(eventName);
            }
        } else {
            for (TrackerEventType type : types) {
                type.trackEventName(eventName);
            }
        }
    }

    public void setCustomDimension(int dimensionIndex, String dimension) {
        //noinspection unchecked
        setCustomDimension(dimensionIndex, dimension, new TrackerEventType[]{null});
    }

    /**
     * Set a global value for a custom dimension at a given index.
     * <p/>
     * If no dimension map can be built from the index and value, the tracker call is ignored.
     * <p/>
     * Custom dimensions must be set up in Google Analytics unless the
     * tracker is a Facebook Analytics tracker which doesn't need it.
     *
     * @param dimensionIndex index of the dimension to be set.
     * @param dimension      value of the dimension to be set.
     * @param types          Tracker types to be used. All of them will be used if not set.
     * @see #setCustomDimensions(java.util.Map)
     */
    public void setCustomDimension(int dimensionIndex, String dimension, @NonNull TrackerEventType... types) {
        // Only emptiness is checked, so buildMap must return a non-null map. An empty map reaches
        // no tracker.
        Map<Integer, String> customDimensions = MiscUtils.buildMap(dimensionIndex, dimension);

        if (!customDimensions.isEmpty()) {
            final boolean useAll = types == null || types.length == 0 || types[0] == null;
            if (useAll) {
                for (TrackerEventType tracker : trackers) {
                    tracker.setCustomDimensions(customDimensions);
                }
            } else {
                for (TrackerEventType type : types) {
                    type.setCustomDimensions(customDimensions);
                }
            }
        }
    }

    /**
     * Set global values for custom dimensions.
     * <p/>
     * Each entry of the dimensions map is a value for custom dimension at index.
     * <p/>
     * Will not remove/override previously set values except those passed into the method.
     * <p/>
     * Values will be used for all signals until they are overridden.
     * <p/>
     * If the dimensions map is null, the tracker call is ignored.
     * <p/>
     * Custom dimensions must be set up in Google Analytics unless the
     * tracker is a Facebook Analytics tracker which doesn't need it.
     *
     * @param dimensions Custom dimensions map.
     */
    public void setCustomDimensions(@Nullable Map<Integer, String> dimensions) {
        //noinspection unchecked
        setCustomDimensions(dimensions, new TrackerEventType[]{null});
    }

    /**
     * Set global values for custom dimensions.
     * <p/>
     * Each entry of the dimensions map is a value for custom dimension at index.
     * <p/>
     * Will not remove/override previously set values except those passed into the method.
     * <p/>
     * Values will be used for all signals until they are overridden.
     * <p/>
     * If the dimensions map is null, the tracker call is ignored.
     * <p/>
     * Custom dimensions must be set up in Google Analytics unless the
     * tracker is a Facebook Analytics tracker which doesn't need it.
     *
     * @param dimensions Custom dimensions map.
     * @param types          Tracker types to be used. All of them will be used if not set.
     */
    public void setCustomDimensions(@Nullable Map<Integer, String> dimensions, @NonNull TrackerEventType... types) {
        // Null and empty maps never reach trackers. GoogleAnalyticsTracker and LoggingTracker
        // iterate the map without a null check.
        if (dimensions != null && !dimensions.isEmpty()) {
            final boolean useAll = types == null || types.length == 0 || types[0] == null;
            if (useAll) {
                for (TrackerEventType tracker : trackers) {
                    tracker.setCustomDimensions(dimensions);
                }
            } else {
                for (TrackerEventType type : types) {
                    type.setCustomDimensions(dimensions);
                }
            }
        }
    }

    /**
     * Set global values for custom metrics.
     * <p/>
     * Each entry of the metrics map is a value for custom metric at index.
     * <p/>
     * Will not remove/override previously set values except those passed into the method.
     * <p/>
     * Values will be used for all signals until they are overridden.
     * <p/>
     * If the metrics map is null, the tracker call is ignored.
     * <p/>
     * Custom metrics must be set up in Google Analytics to be sent successfully.
     *
     * @param metrics Custom metrics map.
     * @param types          Tracker types to be used. All of them will be used if not set.
     */
    public void setCustomMetrics(@Nullable Map<Integer, Float> metrics, @NonNull TrackerEventType... types) {
        // Null and empty maps never reach trackers, for the same reason as with dimensions.
        if (metrics != null && !metrics.isEmpty()) {
            final boolean useAll = types == null || types.length == 0 || types[0] == null;
            if (useAll) {
                for (TrackerEventType tracker : trackers) {
                    tracker.setCustomMetrics(metrics);
                }
            } else {
                for (TrackerEventType type : types) {
                    type.setCustomMetrics(metrics);
                }
            }
        }
    }

    /**
     * Remembers whether the user is treated as premium; kept with the tracker's other values.
     */
    public void setPremium(boolean premium) {
        values.put("premium", premium);
    }

    /**
     * True means the event is filtered out. This happens only when an event is given and rules
     * have been loaded.
     */
    public boolean matches(@Nullable String screenName, @Nullable RuleMatcher event) {
        return event != null && ruleFilter != null && ruleFilter.matches(screenName, event);
    }

    /**
     * A screen-only check that passes a null event to the filter. With no rules loaded, nothing is
     * filtered.
     */
    private boolean isScreenFiltered(String screenName) {
        return ruleFilter != null && ruleFilter.matches(screenName, null);
    }

    /**
     * Tells trackers that a new session should be tied with next tracked signal.
     *
     * @param newSession True, if new session should be set.
     */
    public void setNewSession(boolean newSession) {
        //noinspection unchecked
        setNewSession(newSession, new TrackerEventType[]{null});
    }

    /**
     * Forwarded without rule filtering. Each tracker decides when it consumes the flag.
     */
    public void setNewSession(boolean newSession, @NonNull TrackerEventType... types) {
        final boolean useAll = types == null || types.length == 0 || types[0] == null;
        if (useAll) {
            for (TrackerEventType tracker : trackers) {
                tracker.setNewSession(newSession);
            }
        } else {
            for (TrackerEventType type : types) {
                type.setNewSession(newSession);
            }
        }
    }
}
