package com.avast.android.batterysaver.scanner.drainers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.avast.android.batterysaver.settings.Settings2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps one pending check alarm and stores its time in settings, so a later start can reuse it.
 */
@Singleton
public class DrainingAppsAlarmScheduler {
    private static final long CHECK_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10);

    private Context context;
    private Settings2 settings;
    private AlarmManager alarmManager;
    /**
     * Tracks only alarms set by this instance; cancelAlarm does nothing while it is false.
     */
    private boolean alarmScheduled;

    @Inject
    public DrainingAppsAlarmScheduler(Context context, Settings2 settings) {
        this.context = context;
        this.settings = settings;
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
    }

    public void start() {
        // Cancelling first lets start be called repeatedly; scheduleAlarm then reuses or
        // recomputes the stored time.
        cancelAlarm();
        scheduleAlarm();
    }

    public void reset() {
        // -1 means no alarm time is stored.
        if (settings.getDrainingAppsCheckScheduleTime() != -1L) {
            settings.resetDrainingAppsCheckSchedule();
        }
        cancelAlarm();
    }

    private void cancelAlarm() {
        if (alarmScheduled) {
            alarmScheduled = false;
            alarmManager.cancel(createPendingIntent());
        }
    }

    private void scheduleAlarm() {
        long now = System.currentTimeMillis();
        long scheduledTime = settings.getDrainingAppsCheckScheduleTime();

        // With no stored time, compute a new one. A stored time still ahead is kept. A time
        // already passed runs 10 s from now.
        if (scheduledTime == -1L) {
            scheduleAt(nextAlarmTime());
        } else if (scheduledTime > now) {
            setAlarm(scheduledTime);
        } else {
            scheduleAt(now + CHECK_DELAY_MILLIS);
        }
    }

    private void scheduleAt(long alarmTime) {
        // Stored before the alarm is set, so a later start reuses this time instead of recomputing
        // it.
        settings.setDrainingAppsCheckScheduleTime(alarmTime);
        setAlarm(alarmTime);
    }

    /**
     * This method determines the time for the start of the next draining app check.
     *
     * @return Time in millis.
     */
    private Long nextAlarmTime() {
        long now = System.currentTimeMillis();
        long nextCheckTime = now + CHECK_DELAY_MILLIS;

        List<Long> times = new ArrayList<>();
        times.add(applyHourlyLimit(nextCheckTime));
        times.add(applyDailyLimit(nextCheckTime));
        times.add(adjustForQuietHours(nextCheckTime));

        // The latest candidate wins: two hours after the last hourly check, a day after the last
        // daily check, or moved out of quiet hours.
        return Collections.max(times);
    }

    private long applyHourlyLimit(long alarmTime) {
        long hourlyLimit = settings.getChargerDisconnectTime() + TimeUnit.HOURS.toMillis(2);
        return alarmTime < hourlyLimit ? hourlyLimit : alarmTime;
    }

    private long applyDailyLimit(long alarmTime) {
        long dailyLimit = settings.getDrainingAppsLastCheckTime() + TimeUnit.DAYS.toMillis(1);
        return alarmTime < dailyLimit ? dailyLimit : alarmTime;
    }

    // Quiet time lasts from 22:00 to 8:00, checks falling into it are moved to 8:00
    private long adjustForQuietHours(long alarmTime) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(alarmTime);

        int nextCheckHour = calendar.get(Calendar.HOUR_OF_DAY);

        // Only the hour is shifted, so minutes are kept. For example, 23:15 gets 24 - 23 + 8 = 9
        // hours and becomes 08:15 the next day; 03:40 gets 5 hours and becomes 08:40.
        if (nextCheckHour < 8 || nextCheckHour >= 22) {
            if (nextCheckHour >= 22) {
                alarmTime += TimeUnit.HOURS.toMillis(
                        (TimeUnit.DAYS.toHours(1) - nextCheckHour) + 8);
            } else { // nextCheckHour < 8
                alarmTime += TimeUnit.HOURS.toMillis(8 - nextCheckHour);
            }
        }

        return alarmTime;
    }

    private void setAlarm(long whenMillis) {
        // From KITKAT the system may batch alarms set with set(); setExact keeps the requested
        // time. RTC_WAKEUP wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, whenMillis, createPendingIntent());
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, whenMillis, createPendingIntent());
        }
        alarmScheduled = true;
    }

    private PendingIntent createPendingIntent() {
        // Request code 0 and the same explicit intent give an equivalent PendingIntent on every
        // call, so cancel matches the alarm that was set.
        return PendingIntent.getBroadcast(context, 0, createIntent(), 0);
    }

    private Intent createIntent() {
        return new Intent(context, DrainingAppsCheckReceiver.class);
    }

}
