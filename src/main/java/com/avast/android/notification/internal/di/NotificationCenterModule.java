package com.avast.android.notification.internal.di;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.burger.EventTracker;
import com.avast.android.notification.NotificationCenterImpl;
import com.avast.android.notification.NotificationController;
import com.avast.android.notification.TrackingNotificationHandler;
import com.avast.android.notification.internal.push.safeguard.SafeGuardTracker;
import com.avast.android.notification.safeguard.SafeGuardChecker;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NotificationCenterModule {
    private final Context context;
    private final Tracker settings;
    private final EventTracker burger;
    private final FeedbackManager options;

    /**
     * Values are stored as given; a null fails later, in the matching factory's provide(), not
     * here.
     */
    public NotificationCenterModule(Context context, Tracker settings, EventTracker burger,
                                    FeedbackManager options) {
        this.settings = settings;
        this.context = context;
        this.burger = burger;
        this.options = options;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public Tracker provideSettings() {
        return settings;
    }

    @Provides
    public EventTracker provideBurger() {
        return burger;
    }

    @Provides
    public FeedbackManager provideOptions() {
        return options;
    }

    /**
     * Exposes the singleton center under its NotificationController type, so both types resolve to
     * one instance.
     */
    @Provides
    @Singleton
    public NotificationController provideNotificationApi(NotificationCenterImpl notificationCenter) {
        return notificationCenter;
    }

    @Provides
    @Singleton
    public NotificationCenterImpl provideNotificationCenter(Context context, Tracker settings,
                                                     SafeGuardChecker safeGuard, SafeGuardTracker pushSafeGuard) {
        return new NotificationCenterImpl(context, settings, safeGuard, pushSafeGuard);
    }

    /**
     * The center arrives as Lazy, so building the handler does not build the center; it is created
     * on first get().
     */
    @Provides
    @Singleton
    public TrackingNotificationHandler provideNotificationService(Context context, Tracker settings,
                                                           SafeGuardTracker pushSafeGuard, Lazy<NotificationCenterImpl> notificationCenter) {
        return new TrackingNotificationHandler(context, settings, pushSafeGuard, notificationCenter);
    }
}
