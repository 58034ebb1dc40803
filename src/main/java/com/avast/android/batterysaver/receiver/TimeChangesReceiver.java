package com.avast.android.batterysaver.receiver;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.TimeChangedEvent;
import com.avast.android.batterysaver.profile.ProfileRepository;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Receiver for internal alarm which handles start time and end time profiles.
 */
public class TimeChangesReceiver extends BroadcastReceiver {

    /**
     * Action of the internal alarm broadcast; onReceive handles it the same way as
     * ACTION_TIME_CHANGED.
     */
    private static final String ACTION_TIME_TRIGGERED_PROFILE = "TimeChangesReceiver.ACTION_TIME_TRIGGERED_PROFILE";

    /**
     * Keeps the bus-subscribed receiver for the life of the process; register creates it at most
     * once.
     */
    @SuppressLint("StaticFieldLeak")
    private static TimeChangesReceiver instance;

    /**
     * Context used to build, set and cancel the alarm; taken in the constructor and replaced by
     * each onReceive context.
     */
    private Context appContext;

    @Inject
    EventBus mBus;

    @Inject
    ProfileRepository mProfileLoaderHelper;

    // for manifest declaration
    public TimeChangesReceiver() {
    }

    /**
     * Only this constructor subscribes to the bus, so only the instance made by register receives
     * profile events.
     */
    private TimeChangesReceiver(Context context) {
        BatterySaverApplication.fromContext(context).getComponent().inject(this);
        appContext = context.getApplicationContext();
        mBus.register(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED)
                || intent.getAction().equals(ACTION_TIME_TRIGGERED_PROFILE)) {
            appContext = context;

            // Inject dependencies if not done yet
            if (mBus == null) {
                BatterySaverApplication.fromContext(context).getComponent().inject(this);
            }

            // Notify about the time change and schedule the next alarm
            mBus.post(new TimeChangedEvent(System.currentTimeMillis()));
            // Each trigger schedules the next one, so the alarms form a chain.
            rescheduleAlarm();
        }
    }

    @Subscribe
    public void onProfileChanged(ProfileChangedEvent event) {
        rescheduleAlarm();
    }

    @Subscribe
    public void onProfilesFeatureStateChanged(ProfilesFeatureStateChangedEvent event) {
        // Cancelling works because createAlarmIntent rebuilds a PendingIntent matching the one
        // that was scheduled.
        if (!event.isFeatureEnabled()) {
            final PendingIntent alarmIntent = createAlarmIntent(appContext);
            final AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(alarmIntent);
        } else {
            rescheduleAlarm();
        }
    }

    /**
     * Synchronized so concurrent calls create, subscribe and schedule at most one instance.
     */
    public synchronized static void register(Context context) {
        if (instance == null) {
            instance = new TimeChangesReceiver(context);
            instance.rescheduleAlarm();
        }
    }

    private void rescheduleAlarm() {
        // An absolute wall-clock time in ms, or -1 when no profile has a usable time window.
        long timeMillisecondsToNextTrigger = calculateNextTriggerMillis(mProfileLoaderHelper.getProfiles());

        if (timeMillisecondsToNextTrigger > 0) {
            // Schedule time alarm
            final PendingIntent alarmIntent = createAlarmIntent(appContext);
            final AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);

            // Cancel the alarm first, just to be sure
            alarmManager.cancel(alarmIntent);

            // setExact from API 19, where set may be deferred; older versions use set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillisecondsToNextTrigger, alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillisecondsToNextTrigger, alarmIntent);
            }
        }
    }

    private static PendingIntent createAlarmIntent(Context context) {
        // Broadcast fired by the time alarm
        final Intent alarmIntent = new Intent(context, TimeChangesReceiver.class);
        alarmIntent.setAction(ACTION_TIME_TRIGGERED_PROFILE);
        // Fixed request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time,
        // so a new alarm replaces the old one and cancel removes it.
        return PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Trigger time from/to are minutes since midnight; both ends of each window count as change
     * points. Future candidates run to the end of today, past ones roll over to tomorrow.
     */
    private static long calculateNextTriggerMillis(List<Profile> profiles) {
        Calendar cal = Calendar.getInstance();
        // Seconds and milliseconds are zeroed so every result falls on a whole minute.
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // 14:35 gives 14 * 60 + 35 = 875.
        int currentHourAndMin = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
        int closestFutureProfileChange = -1;
        int closestPastProfileChange = -1;

        for (Profile profile : profiles) {
            // Find the closest time trigger
            if (isTimeBasedProfile(profile) && profile.hasTrigger()) {
                Profile.Trigger trigger = profile.getTrigger();

                if (trigger.hasTimeFrom() && trigger.hasTimeTo()) {
                    // Check beginning of validity interval
                    int min = trigger.getTimeFrom();
                    int max = trigger.getTimeTo();
                    // A change at or before now is kept only if it is the earliest, since it is
                    // used for tomorrow.
                    if (min <= currentHourAndMin && (min < closestPastProfileChange || closestPastProfileChange == -1)) {
                        // We have a change in past
                        closestPastProfileChange = min;
                    }
                    if (min > currentHourAndMin && (min < closestFutureProfileChange || closestFutureProfileChange == -1)) {
                        // We have a change in future
                        closestFutureProfileChange = min;
                    }
                    // Check end of validity inteval
                    if (max <= currentHourAndMin && (max < closestPastProfileChange || closestPastProfileChange == -1)) {
                        // We have a change in past
                        closestPastProfileChange = max;
                    }
                    if (max > currentHourAndMin && (max < closestFutureProfileChange || closestFutureProfileChange == -1)) {
                        // We have a change in future
                        closestFutureProfileChange = max;
                    }
                }
            }
        }

        // Next change later today, otherwise the earliest change tomorrow
        if (closestFutureProfileChange > 0) {
            // Now 875 and next change 900: 25 * 60000 ms after the current minute.
            return ((closestFutureProfileChange - currentHourAndMin) * 60 * 1000) + cal.getTimeInMillis();
        } else if (closestPastProfileChange >= 0) {
            // Now 1380 (23:00), earliest past change 420 (07:00): 1440 - 1380 + 420 = 480 min,
            // which is 07:00 tomorrow.
            return cal.getTimeInMillis() + ((1440 - currentHourAndMin + closestPastProfileChange) * 60 * 1000);
        } else {
            return -1;
        }

    }

    private static boolean isTimeBasedProfile(Profile profile) {
        return profile.isEnabled() && (profile.isAutoActivate() || profile.isNotify());
    }
}
