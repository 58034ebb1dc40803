package com.avast.android.batterysaver.notification;

import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.burger.Burger;
import com.avast.android.notification.AvastNotifications;
import com.avast.android.notification.NotificationConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationCenterManager {

    private final Context context;

    private final Tracker analyticsTracker;

    private final Burger burger;

    private final Settings2 settings;

    private AvastNotifications notificationCenter;

    @Inject
    public NotificationCenterManager(Context context, Tracker analyticsTracker, Burger burger, Settings2 settings) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
        this.burger = burger;
        this.settings = settings;
    }

    /**
     * Synchronized, so concurrent first calls run initialize only once.
     */
    synchronized AvastNotifications getCenter() {
        if (notificationCenter == null) {
            notificationCenter = AvastNotifications.initialize(buildConfig());
        }

        return notificationCenter;
    }

    /**
     * Does nothing until getCenter has created the center; the config is applied only once it
     * exists.
     */
    public synchronized void refresh() {
        if (notificationCenter != null) {
            notificationCenter.updateConfig(buildConfig());
        }
    }

    /**
     * Builds a fresh config on every call, so refresh picks up a changed production-mode setting.
     * Debug is on whenever production mode is off.
     */
    private NotificationConfig buildConfig() {
        return new NotificationConfig.NotificationConfigBuilder()
                .setContext(context)
                .setSettings(FeedbackManager.getInstance())
                .setTracker(analyticsTracker)
                .setBurger(burger)
                .setIconResId(R.drawable.ic_notification_sysbar_white)
                .setColorResId(R.color.orange_normal)
                .setDebug(!settings.isProductionMode())
                .build();
    }
}
