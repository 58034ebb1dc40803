/*
 * Runs each queued intent on the IntentService worker thread under one process-wide,
 * reference-counted partial wake lock. acquireWakeLock takes one reference and pushes a start
 * time. onHandleIntent runs handleWork, then releases one reference and pops a time to log how
 * long the lock was held. The lock is created lazily and shared by every subclass.
 */
package com.avast.android.batterysaver.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;

import com.avast.android.badnews.logging.InAppLogger;

import java.util.Deque;
import java.util.LinkedList;

public abstract class WakefulIntentService extends IntentService {

	private static final InAppLogger logger = new InAppLogger();

	/**
	 * Call once per intent sent to the service, because each handled intent gives back one
	 * reference.
	 */
	public static synchronized void acquireWakeLock(Context context) {
		getWakeLock(context).acquire();
		wakeLockStartTimes.push(SystemClock.elapsedRealtime());
	}

	private static PowerManager.WakeLock wakeLock = null;
	/**
	 * Most recent first: with overlapping holds, the logged duration uses the latest acquire time,
	 * not necessarily the matching one.
	 */
	private static Deque<Long> wakeLockStartTimes = new LinkedList<>();

	private static synchronized PowerManager.WakeLock getWakeLock(Context context) {

		// There is no reason to create and check wakeLock's existence over and over
		if (wakeLock == null) {
			PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.avast.android.batterysaver.service.WakefulIntentService");
			// With counting on, the lock stays held until every acquire has a matching release.
			wakeLock.setReferenceCounted(true);
		}
		return wakeLock;
	}

	public WakefulIntentService(String name) {
		super(name);
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		currentIntent = intent;
		wakeLockReleased = false;
		try {
			handleWork(intent);
		} finally {
			// Runs even if handleWork throws, so a failed job still gives up its reference.
			releaseWakeLock();
		}
	}

	// Guards against releasing the wake lock twice for the same intent
	private boolean wakeLockReleased;

	private synchronized void releaseWakeLock() {

		if (!wakeLockReleased) {
			wakeLockReleased = true;
			PowerManager.WakeLock wakeLock = getWakeLock(this);
			// Do not release if already released
			if (wakeLock.isHeld()) {
				Long startTime;
				synchronized (WakefulIntentService.class) {
					startTime = wakeLockStartTimes.pop();
				}
				logger.debug("Releasing WakefulIntentService WakeLock for action: " + ((currentIntent != null) ? currentIntent.getAction() : null) + ". Took: "
						+ (SystemClock.elapsedRealtime() - startTime) + " ms.");
				wakeLock.release();
			}
		}
	}

	/**
	 * After this, the release in onHandleIntent's finally block does nothing for the current
	 * intent, because the flag is already set.
	 */
	protected synchronized void releaseWakeLockEarly() {
		logger.debug("Releasing WakefulIntentService WakeLock early.");
		releaseWakeLock();
	}

	private Intent currentIntent;

	protected abstract void handleWork(Intent intent);
}
