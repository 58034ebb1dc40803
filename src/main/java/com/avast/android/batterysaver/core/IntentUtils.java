package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

/**
 * Starting activities and wrapping intents for notifications.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * True when some activity on the device handles the intent.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Opens the URL in the browser (or the app that handles it); nothing happens when none does.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (canHandleIntent(context, intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * The launch intent of the first of the packages, in order, that has one, else null
     * (IntentUtils2's rule for a comma-separated list).
     */
    public static Intent findLaunchIntent(PackageManager packageManager, Collection<String> packageNames) {
        return IntentUtils2.findLaunchIntent(packageManager, TextUtils.join(",", packageNames));
    }

    /**
     * A pending intent that starts the activity; a later one for an equal intent updates its
     * extras.
     */
    public static PendingIntent createPendingIntent(Context context, Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * A pending intent that starts the last intent in a new task, over the others as its back
     * stack. The request code is the value of the integer resource {@code requestCodeId}.
     */
    public static PendingIntent createPendingIntentStack(int requestCodeId, Context context, List<Intent> intents) {
        TaskStackBuilder stack = TaskStackBuilder.create(context);
        for (Intent intent : intents) {
            stack.addNextIntent(intent);
        }
        int requestCode = context.getResources().getInteger(requestCodeId);
        return stack.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
