package com.avast.android.batterysaver.snapshot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.avast.android.batterysaver.settings.Settings2;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the profile check alarm and a persisted copy of its intent and time, so the alarm can be
 * set again from settings.
 */
@Singleton
public class ProfileActivationCheckAlarmManager {

    private Context mContext;
    private Settings2 mSettings;

    @Inject
    public ProfileActivationCheckAlarmManager(Context context,
                                              Settings2 settings) {
        mContext = context;
        mSettings = settings;
    }

    /**
     * The check is saved before the alarm is set. restoreAlarm can then re-arm it after the system
     * drops alarms, for example on reboot.
     */
    public void scheduleCheck(String action, long triggerTimeMillis) {
        Intent intent = new Intent(mContext, ProfileActivationCheckReceiver.class);
        intent.setAction(action);

        mSettings.saveProfileActivationCheck(intent, triggerTimeMillis);

        setAlarm(intent, triggerTimeMillis);
    }

    /**
     * Does nothing when no check is stored, for example after the receiver has handled it.
     */
    public void restoreAlarm() {
        Pair<Intent, Long> check = mSettings.getProfileActivationCheck();

        if (check != null) {
            setAlarm(check.first, check.second);
        }
    }

    private void setAlarm(Intent intent, long triggerTimeMillis) {
        // Request code 0 with no flags reuses a matching PendingIntent. A new alarm with the same
        // action replaces the earlier one.
        PendingIntent checkIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTimeMillis, checkIntent);
    }

    /**
     * Cancels the alarm of the stored check, if any, and clears the stored check.
     */
    public void cancelAlarm() {
        Pair<Intent, Long> check = mSettings.getProfileActivationCheck();

        if (check != null) {
            PendingIntent checkIntent = PendingIntent.getBroadcast(mContext, 0, check.first, 0);
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(checkIntent);
        }

        mSettings.clearProfileActivationCheck();
    }
}
