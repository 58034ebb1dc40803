package com.avast.android.shepherd;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.avast.android.shepherd.core.internal.ShepherdLog;
import com.avast.android.shepherd.core.internal.ShepherdSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShepherdUpdateAttemptFinishedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();
        if (intent != null) {
            final String action = intent.getAction();

            if ("com.avast.android.shepherd.UPDATE_ATTEMPT_FINISHED".equals(action)) {
                ShepherdLog.debug("ShepherdUpdateAttemptFinishedReceiver: received broadcast " + intent.getAction());

                final ShepherdSettings settings = ShepherdSettings.getInstance(appContext);
                final long nextUpdateTime = settings.getNextUpdateTime();

                boolean scheduleFallback = intent.getBooleanExtra("com.avast.android.shepherd.SCHEDULE_FALLBACK", false);
                boolean cancelFallback = intent.getBooleanExtra("com.avast.android.shepherd.CANCEL_FALLBACK", false);

                // API 21 and later use JobScheduler. Older versions use an RTC alarm, with the
                // connectivity receiver as the fallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    scheduleJob(appContext, nextUpdateTime, scheduleFallback, cancelFallback);
                } else {
                    scheduleAlarm(appContext, nextUpdateTime, scheduleFallback, cancelFallback);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void scheduleJob(Context context, long nextUpdateTime, boolean scheduleFallback, boolean cancelFallback) {
        ShepherdUpdateJobService.scheduleUpdate(context, nextUpdateTime);

        // If both extras are true, cancelling wins and nothing new is scheduled.
        if (cancelFallback) {
            ShepherdUpdateJobService.cancelFallback(context);
        } else if (scheduleFallback) {
            ShepherdUpdateJobService.scheduleFallback(context);
        }
    }

    /**
     * The update alarm is rescheduled even when neither fallback extra is set.
     */
    private void scheduleAlarm(Context appContext, long nextUpdateTime, boolean scheduleFallback, boolean cancelFallback) {
        PendingIntent pendingIntent = PendingIntent.getService(appContext,
            0, ShepherdDownloadService.createIntent(appContext), PendingIntent.FLAG_UPDATE_CURRENT);

        final AlarmManager am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first leaves only one update alarm pending for the download service intent.
        am.cancel(pendingIntent);
        // An RTC alarm does not wake the device. It fires at the first wake after nextUpdateTime.
        am.set(AlarmManager.RTC, nextUpdateTime, pendingIntent);

        ShepherdLog.debug("ShepherdUpdateAttemptFinishedReceiver: " + "Next update time scheduled to occur at "
            + SimpleDateFormat.getDateTimeInstance().format(new Date(nextUpdateTime)));

        // If both extras are true, the fallback receiver ends up disabled.
        if (cancelFallback) {
            ShepherdConnectivityChangeReceiver.setFallbackEnabled(appContext, false);
        } else if (scheduleFallback) {
            ShepherdConnectivityChangeReceiver.setFallbackEnabled(appContext, true);
        }
    }
}
