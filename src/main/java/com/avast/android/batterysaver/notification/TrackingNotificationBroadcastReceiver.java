/*
 * Receives notification broadcasts and handles them in two steps. It first fires any original
 * PendingIntent wrapped in the intent. It then records one tracking event, chosen by the intent
 * action and keyed by a tracking-name extra. The tracker is injected from the application
 * component on every broadcast, before it is used.
 */
package com.avast.android.batterysaver.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.o.AppLog;
import com.avast.android.batterysaver.o.NotificationActionTappedEvent;
import com.avast.android.batterysaver.o.NotificationDismissedEvent;
import com.avast.android.batterysaver.o.NotificationFullscreenTappedEvent;
import com.avast.android.batterysaver.o.NotificationTappedEvent;
import com.avast.android.batterysaver.o.NotificationTracker;
import com.avast.android.batterysaver.o.NotificationViewTappedEvent;

import javax.inject.Inject;

public class TrackingNotificationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Null until onReceive injects it, so it must not be used before that call.
     */
    @Inject
    NotificationTracker mTracker;

    @Override
    public void onReceive(Context context, Intent data) {
        if (data != null) {
            // Injection has to run here, before any mTracker call, because nothing else fills the
            // field.
            BatterySaverApplication.fromContext(context).getComponent().inject(this);

            // The wrapped PendingIntent is sent before the tracking-name check, so the user's
            // intended action still runs even when no tracking name is present.
            if (data.hasExtra("com.avast.android.batterysaver.intent.extra.NOTIFICATION_ORIGINAL_PENDING_INTENT")) {
                PendingIntent originalPendingIntent = data.getParcelableExtra("com.avast.android.batterysaver.intent.extra.NOTIFICATION_ORIGINAL_PENDING_INTENT");
                try {
                    originalPendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    // A canceled PendingIntent is only logged; event tracking below still runs.
                    AppLog.TRACKING.warn("Can't send extracted PendingIntent " + originalPendingIntent.toString());
                }
            }

            String trackingName = data.getStringExtra("com.avast.android.batterysaver.intent.extra.NOTIFICATION_TRACKING_NAME");
            // A null or empty tracking name skips all tracking, whatever the action.
            if (!TextUtils.isEmpty(trackingName)) {
                // An action that matches no case records nothing.
                switch (data.getAction()) {
                    case "com.avast.android.batterysaver.intent.action.NOTIFICATION_DISMISSED":
                        mTracker.track(new NotificationDismissedEvent(trackingName));
                        break;
                    case "com.avast.android.batterysaver.intent.action.NOTIFICATION_TAPPED":
                        mTracker.track(new NotificationTappedEvent(trackingName));
                        break;
                    case "com.avast.android.batterysaver.intent.action.NOTIFICATION_FULLSCREEN_TAPPED":
                        mTracker.track(new NotificationFullscreenTappedEvent(trackingName));
                        break;
                    case "com.avast.android.batterysaver.intent.action.ACTION_NOTIFICATION_VIEW_TAPPED":
                        // The view-tap and action-tap cases read the same extra; each records its
                        // event only when that extra is non-empty.
                        String actionTrackingName = data.getStringExtra("com.avast.android.batterysaver.intent.extra.NOTIFICATION_ACTION_TRACKING_NAME");
                        if (!TextUtils.isEmpty(actionTrackingName)) {
                            mTracker.track(new NotificationViewTappedEvent(trackingName, actionTrackingName));
                        }
                        break;
                    case "com.avast.android.batterysaver.intent.action.NOTIFICATION_ACTION_TAPPED":
                        String actionId = data.getStringExtra("com.avast.android.batterysaver.intent.extra.NOTIFICATION_ACTION_TRACKING_NAME");
                        if (!TextUtils.isEmpty(actionId)) {
                            mTracker.track(new NotificationActionTappedEvent(trackingName, actionId));
                        }
                        break;
                }
            }
        }
    }
}
