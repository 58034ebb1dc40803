package com.avast.android.batterysaver.chargingscreen;

import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ChargingBoosterActivationEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.charging.Charging;
import com.avast.android.charging.logging.Alfs;
import com.avast.android.feed.Feed;
import com.avast.android.notification.NotificationController;
import com.avast.android.notification.TrackedNotification;
import com.avast.android.shepherd.ShepherdConfig;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Feed and Tracker are held lazily, so neither is created until first used.
 */
@Singleton
/**
 * Manager to access the Charging SDK
 */
public class ChargingScreenManager {

    private final Context context;
    private final Settings2 settings;
    private final Charging charging;
    private final NotificationController notificationManager;
    private final Lazy<Feed> feedLazy;
    private final Lazy<Tracker> trackerLazy;

    @Inject
    public ChargingScreenManager(final Context context,
                                    final Charging charging,
                                    final Settings2 settings,
                                    final NotificationController notificationManager,
                                    final Lazy<Feed> feedLazy,
                                    final Lazy<Tracker> trackerLazy) {
        this.context = context;
        this.charging = charging;
        this.settings = settings;
        this.notificationManager = notificationManager;
        this.feedLazy = feedLazy;
        this.trackerLazy = trackerLazy;
    }

    /**
     * Set charging screen enabled or disabled.
     *
     * @param enabled true to enable charging screen, false to disable
     */
    public void setChargingEnabled(boolean enabled) {
        charging.setEnabled(enabled);
        // The preload feed id follows the enabled flag, so ad preloading matches the charging
        // screen state.
        feedLazy.get().setPreloadFeed(enabled
                ? "feed-abs-preload-ads"
                : "feed-abs-preload-ads-no-charge");

        if (enabled) {
            // once charging is enabled, turn off the promo and reset it to the beginning for next time
            settings.setChargingBoosterNotificationEnabled(false);
            settings.setChargingBoosterNotificationShown(-1);
        }
    }

    /**
     * Get charging screen state
     *
     * @return true charging screen is enabled, false otherwise
     */
    public boolean isChargingActive() {
        return charging.isActive();
    }

    public boolean isPromoEnabled() {
        return settings.isChargingBoosterNotificationEnabled();
    }

    /**
     * Enable or disable promo. Does not influence charging at all.
     */
    public void setPromoEnabled(boolean enabled) {
        settings.setChargingBoosterNotificationEnabled(enabled);
    }

    public boolean canBeEnabled() {
        return charging.canBeEnabled();
    }

    public boolean canBeActive() {
        return charging.canBeActive();
    }

    public void setBoostEnabled(boolean enabled) {
        settings.setChargingBoosterTaskKillerEnabled(enabled);
    }

    public boolean isBoostEnabled() {
        return settings.isChargingBoosterTaskKillerEnabled();
    }

    public void showIfActive() {
        if (isChargingActive()) {
            charging.show();
        }
    }

    public boolean shouldShowNotification() {
        // Remote config can override the timeout, which defaults to 24 hours.
        int timeoutHours = ShepherdConfig.getInstance().getInt("charging_screen_notification_timeout", 24);

        long lastNotificationTime = settings.getChargingBoosterNotificationShown();
        long now = System.currentTimeMillis();

        // Has the notification NOT been shown in the last X hours?
        boolean shown = lastNotificationTime < 0
                || now - lastNotificationTime > TimeUnit.HOURS.toMillis(timeoutHours);

        Alfs.CHARGING.debug("Notification NOT shown in last " + timeoutHours + " hours? " + shown);

        // Safety conditions
        if (!shown) return false;
        // The promo is also held back when the flag is off, charging is already active, it cannot
        // be enabled, or it is enabled by other.
        if (!isPromoEnabled()) return false;
        if (isChargingActive()) return false;
        if (!canBeEnabled()) return false;
        if (charging.isEnabledByOther()) return false;

        return true;
    }

    public void refreshNotification() {
        postNotification(false);
    }

    /**
     * With force, every check is skipped and the last notification time is left unchanged, so the
     * timeout is not restarted.
     */
    public void postNotification(boolean force) {
        if (force) {
            TrackedNotification notification = new ChargingNotificationFactory(context).buildNotification();
            // The 4444 and resource id pair is shared with cancelNotification(), so change them
            // together.
            notificationManager.showNotification(
                    4444,
                    R.id.notification_charging_screen_promote,
                    notification
            );
        } else  {
            if (shouldShowNotification()) {
                TrackedNotification notification = new ChargingNotificationFactory(context).buildNotification();
                if (notification != null) {
                    // The time is recorded only when a notification was built, so a null build
                    // does not start the timeout.
                    settings.setChargingBoosterNotificationShown(System.currentTimeMillis());
                    notificationManager.showNotification(
                            4444,
                            R.id.notification_charging_screen_promote,
                            notification
                    );
                }
            }
        }
    }

    public void cancelNotification() {
        notificationManager.cancelNotification(
                4444,
                R.id.notification_charging_screen_promote
        );
    }

    /**
     * Enables charging first. The activation event and show() follow only if the SDK then reports
     * active.
     */
    public void showChargingScreen(final String origin) {
        if (canBeActive()) {
            setChargingEnabled(true);
            if (isChargingActive()) {
                trackerLazy.get().trackEvent(new ChargingBoosterActivationEvent(true, origin));
                charging.show();
            }
        }
    }
}
