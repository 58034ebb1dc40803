/*
 * Handles the next-update-time broadcast by reading the stored update time and setting a
 * wall-clock alarm that starts the download service at that time, replacing any earlier matching
 * alarm.
 */
package com.avast.android.shepherd;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.shepherd.core.internal.ShepherdLogger;
import com.avast.android.shepherd.core.internal.ShepherdSettings;

/**
 * Broadcast receiver that waits for the "next update time set" broadcast and schedules an alarm
 * that starts ShepherdDownloadService at the stored next update time.
 */
public class ShepherdNextUpdateTimeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if ("com.avast.android.shepherd.NEXT_UPDATE_TIME_SET".equals(intent.getAction())) {

            final long firstScheduledUpdate = ShepherdSettings.getInstance(context).getNextUpdateTime();

            PendingIntent alarmIntent = PendingIntent.getService(context, 0, ShepherdDownloadService.createIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Clears an alarm set by an earlier broadcast for a matching pending intent, so only
            // the newest time stays scheduled.
            am.cancel(alarmIntent);
            // RTC alarms use wall-clock milliseconds and don't wake a sleeping device; a time
            // already past fires promptly.
            am.set(AlarmManager.RTC, firstScheduledUpdate, alarmIntent);
            ShepherdLogger.log("Next update time scheduled to occur at "+firstScheduledUpdate);
        }
    }
}
