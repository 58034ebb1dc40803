package com.avast.android.notification.internal.push.safeguard;

import com.avast.android.batterysaver.core.ActionTappedBurgerEvent;
import com.avast.android.batterysaver.core.ClosedBurgerEvent;
import com.avast.android.batterysaver.core.ClosedOutcomeBurgerEvent;
import com.avast.android.batterysaver.core.DismissedBurgerEvent;
import com.avast.android.batterysaver.core.DismissedOutcomeBurgerEvent;
import com.avast.android.batterysaver.core.BurgerMessages;
import com.avast.android.batterysaver.core.NotificationEventCategories;
import com.avast.android.batterysaver.core.SafeGuardBurgerEvent;
import com.avast.android.batterysaver.core.ShownBurgerEvent;
import com.avast.android.batterysaver.core.ShownOutcomeBurgerEvent;
import com.avast.android.burger.EventTracker;
import com.avast.android.notification.internal.config.ConfigSource;
import com.avast.android.notification.safeguard.SafeGuardChecker;
import com.avast.android.notification.safeguard.SafeGuardInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decides whether a notification may be shown from its priority, the opt-out flag and recent shown
 * timestamps. It also reports every notification event to the tracker.
 */
@Singleton
public class SafeGuardManager implements SafeGuardTracker, SafeGuardChecker {
    private final EventTracker tracker;
    private final ConfigSource notificationConfig;
    private final TimestampStore timestampStore;
    private final SafeGuardConfig safeGuardConfig;

    @Inject
    public SafeGuardManager(EventTracker tracker, ConfigSource notificationConfig,
            TimestampStore timestampStore, SafeGuardConfig safeGuardConfig) {
        this.tracker = tracker;
        this.notificationConfig = notificationConfig;
        this.timestampStore = timestampStore;
        this.safeGuardConfig = safeGuardConfig;
    }

    @Override
    public int checkPriority(BurgerMessages.Priority priority) {
        int response;

        // MUST_BE_DELIVERED skips the opt-out check as well as the count. A null priority matches
        // no branch and yields ERROR_UNKNOWN_PRIORITY instead of throwing.
        if (priority == BurgerMessages.Priority.MUST_BE_DELIVERED) {
            response = SafeGuardChecker.CAN_SHOW;
        } else if (priority == BurgerMessages.Priority.OPT_OUT) {
            response = checkOptOut();
        } else if (priority == BurgerMessages.Priority.SAFE_GUARD) {
            response = checkSafeGuard();
        } else {
            response = SafeGuardChecker.ERROR_UNKNOWN_PRIORITY;
        }

        NotificationEventCategories.safeguardCategory.info("Checking SafeGuard, priority: %s, response: %s", priority, describeResponse(response));
        return response;
    }

    /**
     * Opt-out only. This level is never limited by the timestamp count.
     */
    private int checkOptOut() {
        int response;
        if (notificationConfig.getConfig().isOptedOut()) {
            response = SafeGuardChecker.CANNOT_SHOW_OPT_OUT;
        } else {
            response = SafeGuardChecker.CAN_SHOW;
        }

        return response;
    }

    private int checkSafeGuard() {
        int response;
        // Opt-out is checked before the count, so an opted-out user always gets
        // CANNOT_SHOW_OPT_OUT, whatever the count.
        if (notificationConfig.getConfig().isOptedOut()) {
            response = SafeGuardChecker.CANNOT_SHOW_OPT_OUT;
        } else {
            // count notifications shown within the configured time window
            long now = System.currentTimeMillis();
            int count = 0;
            for (Long l : timestampStore.getTimestamps()) {
                // A timestamp later than now gives a negative age and is counted.
                count += now - l < safeGuardConfig.getWindowMillis() ? 1 : 0;
            }

            // Blocks once the count reaches the threshold, not after it. Example: threshold 3 with
            // shows 1h, 5h and 30h ago and a 24h window gives count 2, so CAN_SHOW.
            if (count >= safeGuardConfig.getCountThreshold()) {
                response = SafeGuardChecker.CANNOT_SHOW_SAFE_GUARD;
            } else {
                response = SafeGuardChecker.CAN_SHOW;
            }
        }

        return response;
    }

    private void trackEvent(SafeGuardBurgerEvent event) {
        NotificationEventCategories.safeguardCategory.info("Tracked event: %s", event.toString());
        tracker.track(event);
    }

    @Override
    public void trackShownOutcome(SafeGuardInfo safeGuardInfo, String notificationId, boolean sendBurgerData) {
        trackEvent(new ShownOutcomeBurgerEvent(safeGuardInfo, notificationId, notificationConfig.getConfig().isOptedOut(), sendBurgerData));

        // Only a shown outcome with countToSafeGuard set and sendBurgerData false adds a
        // timestamp. The closed and dismissed outcomes never do.
        if (safeGuardInfo.getCountToSafeGuard() && !sendBurgerData) {
            timestampStore.addTimestamp(System.currentTimeMillis());
        }
    }

    @Override
    public void trackClosedOutcome(SafeGuardInfo safeGuardInfo, String notificationId, boolean sendBurgerData) {
        trackEvent(new ClosedOutcomeBurgerEvent(safeGuardInfo, notificationId, notificationConfig.getConfig().isOptedOut(), sendBurgerData));
    }

    @Override
    public void trackDismissedOutcome(SafeGuardInfo safeGuardInfo, String notificationId, boolean sendBurgerData) {
        trackEvent(new DismissedOutcomeBurgerEvent(safeGuardInfo, notificationId, notificationConfig.getConfig().isOptedOut(), sendBurgerData));
    }

    @Override
    public void trackShown(SafeGuardInfo safeGuardInfo, String notificationId) {
        trackEvent(new ShownBurgerEvent(safeGuardInfo, notificationId, notificationConfig.getConfig().isOptedOut()));
    }

    @Override
    public void trackClosed(SafeGuardInfo safeGuardInfo, String notificationId) {
        trackEvent(new ClosedBurgerEvent(safeGuardInfo, notificationId, notificationConfig.getConfig().isOptedOut()));
    }

    @Override
    public void trackActionTapped(SafeGuardInfo safeGuardInfo, String notificationId, String actionId) {
        trackEvent(new ActionTappedBurgerEvent(safeGuardInfo, notificationId, actionId, notificationConfig.getConfig().isOptedOut()));
    }

    @Override
    public void trackDismissed(SafeGuardInfo safeGuardInfo, String notificationId) {
        trackEvent(new DismissedBurgerEvent(safeGuardInfo, notificationId, notificationConfig.getConfig().isOptedOut()));
    }

    /**
     * Log text only. Codes without a name fall back to the bare number.
     */
    private static String describeResponse(int response) {
        String ret;
        switch (response) {
        case SafeGuardChecker.CAN_SHOW:
            ret = "CAN_SHOW(" + response + ")";
            break;
        case SafeGuardChecker.CANNOT_SHOW_SAFE_GUARD:
            ret = "CANNOT_SHOW_SAFE_GUARD(" + response + ")";
            break;
        case SafeGuardChecker.CANNOT_SHOW_OPT_OUT:
            ret = "CANNOT_SHOW_OPT_OUT(" + response + ")";
            break;
        case SafeGuardChecker.ERROR_UNKNOWN_PRIORITY:
            ret = "ERROR_UNKNOWN_PRIORITY(" + response + ")";
            break;
        default:
            ret = Integer.toString(response);
            break;
        }

        return ret;
    }
}
