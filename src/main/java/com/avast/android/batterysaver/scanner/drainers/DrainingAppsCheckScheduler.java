package com.avast.android.batterysaver.scanner.drainers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.settings.Settings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DrainingAppsCheckScheduler {

	/**
	 * Serves both as the minimum lead before a new check and as the retry delay when a stored time
	 * has passed.
	 */
	private final static long rescheduleDelayMillis = TimeUnit.SECONDS.toMillis(10);

	private Context context;
	private Settings settings;

	private boolean scheduled;

	private AlarmManager alarmManager;

	@Inject
	public DrainingAppsCheckScheduler(Context context, Settings settings) {
		this.context = context;
		this.settings = settings;

		alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * Cancelling first keeps at most one alarm from this instance, since scheduleNext may reuse
	 * the stored time.
	 */
	public void start() {
		cancelAlarm();
		scheduleNext();
	}

	public void reset() {
		if (settings.getDrainingAppsCheckScheduleTime() != -1) {
			settings.resetDrainingAppsCheckSchedule();
		}
		cancelAlarm();
	}

	private void cancelAlarm() {
		// The flag lives only in this object, so a cancel is sent only for an alarm this instance
		// set.
		if (scheduled) {
			scheduled = false;
			alarmManager.cancel(createPendingIntent());
		}
	}

	private void scheduleNext() {
		long now = System.currentTimeMillis();
		long scheduledTime = settings.getDrainingAppsCheckScheduleTime();
		// -1 means no stored time, so a fresh time is computed with all delays applied.
		if (scheduledTime == -1) {
			saveAndSchedule(calculateNextCheckTime());
		} else {
			if (scheduledTime > now) {
				// Stored time is still ahead, restore the alarm.
				setAlarm(scheduledTime);
			} else {
				// Stored time has passed, schedule again shortly.
				saveAndSchedule(now + rescheduleDelayMillis);
			}
		}
	}

	private void saveAndSchedule(long timestamp) {
		settings.setDrainingAppsCheckScheduleTime(timestamp);
		setAlarm(timestamp);
	}

	private Long calculateNextCheckTime() {
		long now = System.currentTimeMillis();
		long next = now + rescheduleDelayMillis;

		List<Long> timestamps = new ArrayList<Long>();

		timestamps.add(applyMinimumHoursDelay(next));
		timestamps.add(applyMinimumDayDelay(next));
		timestamps.add(alignToActiveHours(next));

		// The latest candidate wins, so both minimum delays are always met.
		return Collections.max(timestamps);
	}

	private long applyMinimumHoursDelay(long next) {
		// No check earlier than 2 hours after the first run.
		long delayedTimestamp = settings.getChargerDisconnectTime() + TimeUnit.HOURS.toMillis(2);
		return next < delayedTimestamp ? delayedTimestamp : next;
	}

	private long applyMinimumDayDelay(long next) {
		// No check earlier than 1 day after install.
		long delayedTimestamp = settings.getDrainingAppsLastCheckTime() + TimeUnit.DAYS.toMillis(1);
		return next < delayedTimestamp ? delayedTimestamp : next;
	}

	private long alignToActiveHours(long next) {
		// @formatter:off
		final long startActivity = 8;
		final long endActivity = 22;
		// @formatter:on

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(next);

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// Outside 08:00 to 22:00 the time moves to 08 of the next allowed morning, keeping
		// minutes. Example: 23:30 gets 24 - 23 + 8 = 9 hours, giving 08:30; 05:15 gets 3 hours,
		// giving 08:15.
		if (hour < startActivity || hour >= endActivity) {
			if (hour >= endActivity) {
				// hour + (24 - hour + startActivity)
				next += TimeUnit.HOURS.toMillis(TimeUnit.DAYS.toHours(1) - hour + startActivity);
			} else {
				// hour + (startActivity - hour)
				next += TimeUnit.HOURS.toMillis(startActivity - hour);
			}
		}

		return next;
	}

	private void setAlarm(long timestamp) {
		alarmManager.set(AlarmManager.RTC_WAKEUP, timestamp, createPendingIntent());
		scheduled = true;
	}

	private PendingIntent createPendingIntent() {
		// The same context, request code 0 and an equal intent give a matching PendingIntent, so
		// cancel finds it and a new set replaces the old alarm.
		return PendingIntent.getBroadcast(context, 0, createIntent(), 0);
	}

	private Intent createIntent() {
		return new Intent(context, DrainingAppsCheckReceiver.class);
	}
}
