package com.avast.android.batterysaver.wififencing;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.util.AlarmCancelTask;

import javax.inject.Inject;

public class WifiScanService extends IntentService {

	@Inject
	WififenceManager mWififenceManager;

	@Inject
	WifiController mWifi;

	static void start(Context context) {
		context.startService(new Intent(context, WifiScanService.class));
	}

	public WifiScanService() {
		super(WifiScanService.class.getName());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		BatterySaverApplication.fromContext(this).getComponent().inject(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		LogTags.WIFIFENCING.debug("Service started.");
		Boolean released = null;
		try {
			// mLastScanTime starts at 0 and is reset to 0 on disable, so the first run always
			// scans.
			long lastScanAge = System.currentTimeMillis() - mWififenceManager.getLastScanTime();
			// 8 minutes is checked against a 10-minute schedule. A scan more than 8 minutes old is
			// redone now; otherwise the alarm covers the rest of the 10 minutes. Example: a
			// 3-minute-old scan sets an alarm in 7 minutes.
			if (lastScanAge > 8 * 60 * 1000) {
				// last scan is too old, start new one
				// but firstly schedule next scan
				scheduleNext(this);
				LogTags.WIFIFENCING.debug("Last scan is too old, doing new one.");
				if (intent != null) {
					// Released before the scan. released != null stops the finally block from
					// releasing a second time.
					released = WifiScanReceiver.completeWakefulIntent(intent);
					LogTags.WIFIFENCING.debug("Wakelock released: " + released);
				}
				mWifi.getScanResults(60);
			}
			else {
				scheduleAlarm(this, 10 * 60 * 1000 - lastScanAge);
			}
		}
		finally {
			// Ensures the wake lock is released on the non-scan path and when an exception is
			// thrown.
			if (released == null && intent != null) {
				released = WifiScanReceiver.completeWakefulIntent(intent);
				LogTags.WIFIFENCING.debug("Wakelock released: " + released);
			}
		}
	}

	static void cancelScheduling(Context context) {
		LogTags.WIFIFENCING.debug("Scheduling cancelled.");
		new AlarmCancelTask(context, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getPendingIntent(context));
	}

	static void scheduleNext(Context context) {
		scheduleAlarm(context, 10 * 60 * 1000);
	}

	private static void scheduleAlarm(Context context, long afterDelay) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		long triggerAfter = SystemClock.elapsedRealtime() + afterDelay;

		// setExact is used from KitKat on because set may be batched there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAfter, getPendingIntent(context));
		}
		else {
			alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAfter, getPendingIntent(context));
		}

		// Example: 90000 ms is logged as "1m30s".
		LogTags.WIFIFENCING.debug("Next run scheduled after: " + (afterDelay/1000/60) + "m" + (afterDelay/1000%60) + "s");
	}

	private static PendingIntent getPendingIntent(Context context) {
		// The request code and intent are always the same. Each schedule therefore replaces the
		// pending alarm, and cancelScheduling targets that same alarm.
		return PendingIntent.getBroadcast(context, 0, new Intent(context, WifiScanReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
