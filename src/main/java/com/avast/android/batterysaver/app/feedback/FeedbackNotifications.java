package com.avast.android.batterysaver.app.feedback;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.settings.SettingsActivity;
import com.avast.android.batterysaver.core.IntentUtils;
import com.avast.android.notification.TrackedNotification;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds the notifications used by the feedback flow.
 */
public class FeedbackNotifications {

    /**
     * Title and content info share one string, and the ticker and expanded text both use the
     * failure text.
     */
    public static TrackedNotification createSendFailedNotification(Context context, String message, String description) {
        TrackedNotification.Builder builder = new TrackedNotification.Builder(R.drawable.ic_notification_sysbar_white, "feedback_send_failed_notification");
        builder
                .setContentTitle(context.getString(R.string.feedback_send_title))
                .setContentInfo(context.getString(R.string.feedback_send_title))
                .setContentText(context.getString(R.string.feedback_send_failed))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.feedback_send_failed)))
                .setContentIntent(IntentUtils.createPendingIntentStack(R.integer.request_code_regular_notification, context,
                        createBackStackIntents(context, message, description)))
                .setLocalOnly(true);

        return builder.build();
    }

    /**
     * Order matters: MainActivity first, SettingsActivity next, and FeedbackActivity last, the
     * only one carrying message and description.
     */
    private static List<Intent> createBackStackIntents(Context context, String message, String description) {
        List<Intent> intents = new LinkedList<>();
        intents.add(MainActivity.createIntent(context));
        intents.add(SettingsActivity.createIntent(context));
        intents.add(FeedbackActivity.createIntent(context, message, description));
        return intents;
    }
}
