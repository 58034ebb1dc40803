package com.avast.android.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.NotificationEventCategories;
import com.avast.android.notification.safeguard.SafeGuardInfo;

import java.lang.reflect.Method;

/**
 * Creates different kinds of tracking pending intents.
 */
class TrackingIntentFactory {
    private final String trackingName;
    private final boolean tapAutoCancel;
    private final boolean actionAutoCancel;
    private final boolean remoteViewAutoCancel;
    private final SafeGuardInfo safeGuardInfo;

    /**
     * originalTrackingName becomes the tracking name in every intent. autoCancel is the
     * auto-cancel flag for taps and full screen taps.
     */
    public TrackingIntentFactory(String originalTrackingName, boolean autoCancel, boolean actionAutoCancel, boolean remoteViewAutoCancel, SafeGuardInfo safeGuardInfo) {
        tapAutoCancel = autoCancel;
        this.actionAutoCancel = actionAutoCancel;
        this.remoteViewAutoCancel = remoteViewAutoCancel;
        trackingName = originalTrackingName;
        this.safeGuardInfo = safeGuardInfo;

    }

    PendingIntent createPendingIntent(Context context, int category, String tag, int notificationId, String action, PendingIntent originalIntent) {
        return createPendingIntent(context, category, tag, notificationId, action, originalIntent, null);
    }

    /**
     * Wraps originalIntent in an intent aimed at the tracking activity or receiver. actionName is
     * null for taps, full screen taps and dismissals.
     */
    PendingIntent createPendingIntent(Context context, int category, String tag, int notificationId, String action, PendingIntent originalIntent, String actionName) {
        Intent taskIntent = new Intent(action);

        taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_CATEGORY", category);
        taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_TAG", tag);
        taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_NOTIFICATION_ID", notificationId);

        // At most one auto-cancel extra is added, chosen by the action. Dismiss intents get none.
        if ("com.avast.android.intent.action.NOTIFICATION_ACTION_TAPPED".equals(action)) {
            taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_AUTO_CANCEL", actionAutoCancel);
        } else if ("com.avast.android.intent.action.NOTIFICATION_TAPPED".equals(action) || "com.avast.android.intent.action.NOTIFICATION_FULLSCREEN_TAPPED".equals(action)) {
            taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_AUTO_CANCEL", tapAutoCancel);
        } else if ("com.avast.android.intent.action.NOTIFICATION_REMOTE_VIEW_TAPPED".equals(action)) {
            taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_REMOTE_VIEWS_AUTO_CANCEL", remoteViewAutoCancel);
        }

        // For example, trackingName "promo", actionName "open" and tag "t1" give
        // "trackednotification:promo/open/t1". A null actionName becomes the text "null". All
        // intents share request code 1337, and extras are ignored when pending intents are
        // matched, so action, data and target class are what keep them apart. FLAG_UPDATE_CURRENT
        // replaces the extras of a match.
        String data = "trackednotification:" + trackingName + "/" + actionName;
        if (TextUtils.isEmpty(tag)) {
            taskIntent.setData(Uri.parse(data));
        } else {
            taskIntent.setData(Uri.parse(data + "/" + tag));
        }

        if (originalIntent != null) {
            taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_ORIGINAL_PENDING_INTENT", originalIntent);
        }
        if (!TextUtils.isEmpty(actionName)) {
            taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_ACTION_TRACKING_NAME", actionName);
        }
        taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_TRACKING_NAME", trackingName);
        if (safeGuardInfo != null) {
            taskIntent.putExtra("com.avast.android.intent.extra.NOTIFICATION_SAFE_GUARD_INFO", safeGuardInfo);
        }

        PendingIntent pendingIntent;
        // Activity originals go through TrackingNotificationActivity. All others, including no
        // original at all, go through the broadcast receiver.
        if (isActivityIntent(originalIntent)) {
            taskIntent.setClass(context, TrackingNotificationActivity.class);
            pendingIntent = PendingIntent.getActivity(context, 1337,
                    taskIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            taskIntent.setClass(context, TrackingNotificationBroadcastReceiver.class);
            pendingIntent = PendingIntent.getBroadcast(context, 1337,
                    taskIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }

    /**
     * Returns false for null, before Jelly Bean, and when the reflective call fails. Each of these
     * sends the intent to the broadcast receiver.
     */
    private boolean isActivityIntent(PendingIntent pendingIntent) {
        if (pendingIntent == null) {
            return false;
        }

        // PendingIntent.isActivity() is looked up by reflection, only on Jelly Bean and newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Method method = PendingIntent.class.getMethod("isActivity");
                return (Boolean) method.invoke(pendingIntent);
            } catch (NoSuchMethodException e) {
                NotificationEventCategories.notificationCategory.warning(e, "Can't find method PendingIntent.isActivity()");
            } catch (Exception e) {
                NotificationEventCategories.notificationCategory.warning(e, "Can't invoke method PendingIntent.isActivity()");
            }
        }

        return false;
    }
}
