package com.avast.android.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.NotificationActionTappedEvent;
import com.avast.android.batterysaver.core.NotificationDismissedEvent;
import com.avast.android.batterysaver.core.NotificationFullscreenTappedEvent;
import com.avast.android.batterysaver.core.NotificationEventCategories;
import com.avast.android.batterysaver.core.NotificationTappedEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.notification.internal.push.safeguard.SafeGuardTracker;
import com.avast.android.notification.safeguard.SafeGuardInfo;

import dagger.Lazy;

/**
 * This class handles tracking pending intents (those tokens for notifications usually created by TrackedNotification)
 * and does specific action based on that.
 */
public class TrackingNotificationHandler {

    private final Context context;

    private final Tracker tracker;

    private final SafeGuardTracker safeGuardHandler;

    private final Lazy<NotificationCenterImpl> cancelerLazy;

    public TrackingNotificationHandler(Context context, Tracker tracker,
                                       SafeGuardTracker safeGuardHandler,
                                       Lazy<NotificationCenterImpl> cancelerLazy) {
        this.context = context;
        this.tracker = tracker;
        this.safeGuardHandler = safeGuardHandler;
        this.cancelerLazy = cancelerLazy;
    }

    /**
     * Null input is ignored. The original intent is sent before any tracking, so it runs even when
     * no tracking name is present.
     */
    void handleIntent(Intent originalIntent) {
        if (originalIntent == null) {
            return;
        }

        // This becomes true only when the original pending intent was sent. System dialogs are
        // closed only in that case.
        boolean closeSystemDialogSent = false;
        if (originalIntent.hasExtra("com.avast.android.intent.extra.NOTIFICATION_ORIGINAL_PENDING_INTENT")) {
            PendingIntent originalPending = originalIntent.getParcelableExtra("com.avast.android.intent.extra.NOTIFICATION_ORIGINAL_PENDING_INTENT");
            try {
                // A cancelled original is only logged, and tracking and cancelling still go ahead.
                originalPending.send();
                closeSystemDialogSent = true;
            } catch (PendingIntent.CanceledException e) {
                NotificationEventCategories.notificationCategory.warning("Can't send extracted PendingIntent " + originalPending.toString());
            }
        }

        // -1 marks an absent category or ID. Removal and cancelling are skipped then, even for a
        // real ID of -1.
        int category = originalIntent.getIntExtra("com.avast.android.intent.extra.NOTIFICATION_CATEGORY", -1);
        int notificationId = originalIntent.getIntExtra("com.avast.android.intent.extra.NOTIFICATION_NOTIFICATION_ID", -1);
        String tag = originalIntent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_TAG");
        String trackingName = originalIntent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_TRACKING_NAME");
        SafeGuardInfo safeGuardInfo = originalIntent.getParcelableExtra("com.avast.android.intent.extra.NOTIFICATION_SAFE_GUARD_INFO");
        // Without a tracking name or a tracker nothing below runs, so auto-cancel is skipped too.
        if (!TextUtils.isEmpty(trackingName) && tracker != null) {
            // Intents from TrackingIntentFactory always carry an action. A null action would throw
            // NullPointerException in this String switch. Unknown actions have no effect.
            switch (originalIntent.getAction()) {
                case "com.avast.android.intent.action.NOTIFICATION_TAPPED":
                    tracker.trackEvent(new NotificationTappedEvent(trackingName));
                    if (safeGuardInfo != null) {
                        safeGuardHandler.trackClosed(safeGuardInfo, trackingName);
                    }
                    // Taps only remove the stored entry. They do not cancel the notification here.
                    if (originalIntent.getBooleanExtra("com.avast.android.intent.extra.NOTIFICATION_AUTO_CANCEL", false)) {
                        if (category != -1 && notificationId != -1) {
                            cancelerLazy.get().removeNotificationEntry(category, tag, notificationId);
                        }
                    }
                    break;
                case "com.avast.android.intent.action.NOTIFICATION_FULLSCREEN_TAPPED":
                    // Full screen taps are not reported to the safe guard tracker.
                    tracker.trackEvent(new NotificationFullscreenTappedEvent(trackingName));
                    if (originalIntent.getBooleanExtra("com.avast.android.intent.extra.NOTIFICATION_AUTO_CANCEL", false)) {
                        if (category != -1 && notificationId != -1) {
                            cancelerLazy.get().removeNotificationEntry(category, tag, notificationId);
                        }
                    }
                    break;
                case "com.avast.android.intent.action.NOTIFICATION_DISMISSED":
                    tracker.trackEvent(new NotificationDismissedEvent(trackingName));
                    if (safeGuardInfo != null) {
                        safeGuardHandler.trackDismissed(safeGuardInfo, trackingName);
                    }
                    // A dismissal always removes the entry, whatever the auto-cancel flags say.
                    if (category != -1 && notificationId != -1) {
                        cancelerLazy.get().removeNotificationEntry(category, tag, notificationId);
                    }
                    break;
                case "com.avast.android.intent.action.NOTIFICATION_ACTION_TAPPED":
                    String actionTrackingName = originalIntent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_TRACKING_NAME");
                    // An action tap with no action name is not tracked, but it can still
                    // auto-cancel.
                    if (!TextUtils.isEmpty(actionTrackingName)) {
                        tracker.trackEvent(new NotificationActionTappedEvent(trackingName, actionTrackingName));
                        if (safeGuardInfo != null) {
                            safeGuardHandler.trackActionTapped(safeGuardInfo, trackingName, actionTrackingName);
                        }
                    }
                    if (originalIntent.getBooleanExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_AUTO_CANCEL", false)) {
                        if (category != -1 && notificationId != -1) {
                            cancelerLazy.get().cancelNotificationInternal(category, tag, notificationId, true);
                            if (closeSystemDialogSent) {
                                // Sent only if the original intent went out, so the notification
                                // shade closes after that intent has started.
                                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                            }
                        }
                    }
                    break;
                case "com.avast.android.intent.action.NOTIFICATION_REMOTE_VIEW_TAPPED":
                    // Remote view clicks store their name in the same extra as action buttons.
                    String remoteViewTrackingName = originalIntent.getStringExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_TRACKING_NAME");
                    if (!TextUtils.isEmpty(remoteViewTrackingName)) {
                        tracker.trackEvent(new NotificationActionTappedEvent(trackingName, remoteViewTrackingName));
                        if (safeGuardInfo != null) {
                            safeGuardHandler.trackActionTapped(safeGuardInfo, trackingName, remoteViewTrackingName);
                        }
                    }
                    // Follows the same cancel and dialog-close rule as action taps, but uses the
                    // remote view flag.
                    if (originalIntent.getBooleanExtra("com.avast.android.intent.extra.NOTIFICATION_REMOTE_VIEWS_AUTO_CANCEL", false)) {
                        if (category != -1 && notificationId != -1) {
                            cancelerLazy.get().cancelNotificationInternal(category, tag, notificationId, true);
                            if (closeSystemDialogSent) {
                                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                            }
                        }
                    }
                    break;
            }
        } else {
            NotificationEventCategories.notificationCategory.info("Notification was not tracked.");
        }
    }
}
