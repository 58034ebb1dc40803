package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.util.Map;

/**
 * Tracker for Facebook Analytics service.
 */
public class FacebookTracker implements TrackerEventType {

    final AppEventsLogger logger;

    private final Context appContext;

    /**
     * Constructor creates a tracker and connects it with facebook analytics service using the given application id.
     *
     * @param context       Context to be used for pulling application context for underlying Facebook library.
     * @param applicationId Facebook application id.
     * @throws IllegalArgumentException Thrown when the applicationId parameter is null or empty string.
     */
    public FacebookTracker(@NonNull Context context, @NonNull String applicationId, boolean isDebug) throws IllegalArgumentException {
        if (TextUtils.isEmpty(applicationId)) {
            throw new IllegalArgumentException("Empty applicationId.");
        }

        // Any context, an Activity included, is replaced by its application
        // context.
        Context c = context.getApplicationContext();
        if (!(c instanceof Activity)) {
            c = context.getApplicationContext();
        }

        appContext = c;
        // The SDK is initialized before the logger is created from the same context.
        FacebookSdk.sdkInitialize(appContext);
        logger = AppEventsLogger.newLogger(appContext, applicationId);
        // These are static FacebookSdk settings, so they affect the whole process, not only this
        // logger.
        if (isDebug) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
    }

    @Override
    public void screenView(String screenName) {
        final Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "screen_view");
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, screenName);

        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle);
    }

    @Override
    public void activityStart(Activity activity, String screenName) {
        final Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "activity_name");
        // Falls back to the activity's local class name when no screen name is given.
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, TextUtils.isEmpty(screenName) ? activity.getLocalClassName() : screenName);
        bundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, "activity_start");

        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle);
    }

    @Override
    public void activityStop(Activity activity) {
        final Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "activity_name");
        // Stop has no screen name, so the content id is always the local class name. It equals the
        // start's id only when the start also fell back to it.
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, activity.getLocalClassName());
        bundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, "activity_stop");

        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle);
    }

    @Override
    public void trackEvent(BaseEvent action) {
        // The category becomes the event name, and events with an empty category are not logged.
        // Action and label go into the bundle only when non-empty.
        final String category = action.getCategory();
        if (!TextUtils.isEmpty(category)) {
            final String trackedAction = action.getAction();
            final String label = action.getLabel();
            final Long value = action.getValue();

            final Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(trackedAction)) {
                bundle.putString("action", trackedAction);
            }

            if (!TextUtils.isEmpty(label)) {
                bundle.putString("label", label);
            }

            // The Long is unboxed and widened to the double value-to-sum overload.
            if (value != null) {
                logger.logEvent(category, action.getValue(), bundle);
            } else {
                logger.logEvent(category, bundle);
            }
        }
    }

    @Override
    public void trackTiming(TrackedEvent timing) {
        // Uses the same mapping as trackEvent, with category as the event name.
        final String category = timing.getCategory();
        if (!TextUtils.isEmpty(category)) {
            final String action = timing.getAction();
            final String label = timing.getLabel();
            final Long value = timing.getValue();

            final Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(action)) {
                bundle.putString("action", action);
            }

            if (!TextUtils.isEmpty(label)) {
                bundle.putString("label", label);
            }

            if (value != null) {
                logger.logEvent(category, timing.getValue(), bundle);
            } else {
                logger.logEvent(category, bundle);
            }
        }
    }

    @Override
    public void trackEventName(String eventName) {
        logger.logEvent(eventName);
    }

    @Override
    public void setCustomDimensions(@Nullable Map<Integer, String> dimensions) {
        // Custom dimensions are not supported by this tracker.
    }

    /**
     * Custom metrics are not supported by this tracker either.
     */
    @Override
    public void setCustomMetrics(@Nullable Map<Integer, Float> metrics) {
    }

    @Override
    public void setNewSession(boolean newSession) {
        // New sessions are not supported by this tracker.
    }
}
