package com.avast.android.notification;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.burger.EventTracker;

/**
 * This class holds configuration of Push Notification library.
 */
public class NotificationConfig {

    private final Context context;
    private final Tracker tracker;
    private final boolean debug;
    private final EventTracker burger;
    private final FeedbackManager settings;
    /**
     * The icon and color ids stay null when not set; callers must handle null.
     */
    private final Integer iconResId;
    private final Integer colorResId;
    private final boolean optedOut;

    private NotificationConfig(NotificationConfigBuilder builder) {
        // Keeps the application context rather than the one passed in, so the config never holds
        // an Activity. The builder has already rejected a null context.
        this.context = builder.context.getApplicationContext();
        this.tracker = builder.tracker;
        // A debug value that was never set, or was set to null, becomes false.
        this.debug = Boolean.TRUE.equals(builder.debug);
        this.burger = builder.burger;
        this.settings = builder.settings;
        this.iconResId = builder.iconResId;
        this.colorResId = builder.colorResId;
        this.optedOut = Boolean.TRUE.equals(builder.optedOut);
    }

    /**
     * Returns configured android context.
     *
     * @return android context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Returns tracker object.
     *
     * @return tracker object
     */
    public Tracker getTracker() {
        return tracker;
    }

    /**
     * Burger event tracker.
     *
     * @return burger
     */
    public EventTracker getBurger() {
        return burger;
    }

    /**
     * Gets instance of settings wrapper.
     *
     * @return settings instance
     */
    public FeedbackManager getSettings() {
        return settings;
    }

    /**
     * Returns true, if debug mode is enabled.
     *
     * @return True if debug mode is active
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * @return id of icon resource
     */
    public Integer getIconResId() {
        return iconResId;
    }

    /**
     * @return id of color resource
     */
    public Integer getColorResId() {
        return colorResId;
    }

    /**
     * Whether the user opted out of the notifications that the safeguard may hold back.
     */
    public boolean isOptedOut() {
        return optedOut;
    }

    /**
     * Builder class to construct {@link com.avast.android.notification.NotificationConfig} object.
     */
    public static class NotificationConfigBuilder {

        private Context context;
        private Tracker tracker;
        private EventTracker burger;
        private FeedbackManager settings;
        private Boolean debug;
        private Integer iconResId;
        private Integer colorResId;
        private Boolean optedOut;

        /**
         * Setters return the builder for chaining; calling one again overwrites the earlier value.
         */
        public NotificationConfigBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public NotificationConfigBuilder setTracker(Tracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public NotificationConfigBuilder setBurger(EventTracker burger) {
            this.burger = burger;
            return this;
        }

        public NotificationConfigBuilder setSettings(FeedbackManager settings) {
            this.settings = settings;
            return this;
        }

        public NotificationConfigBuilder setDebug(Boolean debug) {
            this.debug = debug;
            return this;
        }

        public NotificationConfigBuilder setIconResId(Integer iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public NotificationConfigBuilder setColorResId(Integer colorResId) {
            this.colorResId = colorResId;
            return this;
        }

        public NotificationConfigBuilder setOptedOut(Boolean optedOut) {
            this.optedOut = optedOut;
            return this;
        }

        /**
         * Context, tracker and burger are required and checked in that order, so only the first
         * missing one is reported. Settings, debug, icon and color are optional.
         */
        public NotificationConfig build() throws IllegalStateException {
            if (context == null) {
                throw new IllegalStateException("Context wasn't set.");
            }
            if (tracker == null) {
                throw new IllegalStateException("Tracker wasn't set.");
            }
            if (burger == null) {
                throw new IllegalStateException("Burger wasn't set.");
            }
            return new NotificationConfig(this);
        }
    }
}
