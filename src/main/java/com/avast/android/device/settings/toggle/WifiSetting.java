package com.avast.android.device.settings.toggle;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.avast.android.device.settings.SettingsAlfs;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton, so all callers share one request thread, one scan semaphore and one scan flag.
 */
@Singleton
public class WifiSetting implements Wifi {

  private final Object scanLock = new Object();

	private boolean scanCompleted;
	private RequestProcessor requestProcessor;
	private Object processorLock = new Object();

	private final Context context;
	private final Semaphore scanSemaphore;
	private final WifiManager wifiManager;

	@Inject
	public WifiSetting(Context context) {
		this.context = context;
		// Starts with no permits. Each scan-results broadcast adds one, and scanNetworks waits for
		// it.
		this.scanSemaphore = new Semaphore(0);
		this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	@Override
	public boolean isWifiSupported() {
		return wifiManager != null;
	}

	@Override
	public boolean isWifiEnabled() {
		return isWifiSupported() ? wifiManager.isWifiEnabled() : false;
	}

	@Override
	public boolean isWifiOn() {
		boolean wifiOn = false;
		if (isWifiSupported()) {
			int state = getWifiState();
			// ENABLING counts as on, unlike isWifiEnabled, so a switch-on still in progress is
			// reported.
			wifiOn = state == WifiManager.WIFI_STATE_ENABLING || state == WifiManager.WIFI_STATE_ENABLED;
		}

		return wifiOn;
	}

	@Override
	public void setWifiEnabled(boolean enabled) {
		// Asynchronous: the value is handed to the background thread and this returns at once.
		startRequestProcessor();
		SettingsAlfs.log.b("Wifi change requested: " + enabled);
		requestProcessor.requestChange(enabled);
	}

	@Override
	public boolean setWifiEnabledSync(boolean enabled) {
		setWifiEnabled(enabled);
		// Polls for up to 100 × 100 ms = 10 s. It returns false if the switch was slower or did
		// not happen.
		waitForWifiState(enabled);
		return isWifiEnabled() == enabled;
	}

	// WIFI_STATE_UNKNOWN = 4, used by default when wifi is not available
	protected int getWifiState() {
		return isWifiSupported() ? wifiManager.getWifiState() : WifiManager.WIFI_STATE_UNKNOWN;
	}

	/**
	 * Synchronized on this, like scanNetworks, so a queued change never runs in the middle of a
	 * scan. It blocks up to about 10 s for the new state. A SecurityException is logged and the
	 * wait still runs.
	 */
	protected synchronized void applyWifiEnabled(boolean enabled) {
		try {
			wifiManager.setWifiEnabled(enabled);
		} catch(SecurityException e) {
			SettingsAlfs.log.c(e, "Nonsense happened and described in ABS-318.");
		}

		waitForWifiState(enabled);
	}

	@Override
	public synchronized List<ScanResult> scanNetworks(int scanTimeoutSeconds) {
		List<ScanResult> scanResult = null;

		final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				SettingsAlfs.log.b("Wifi networks scan results available.");
				synchronized (scanLock) {
					scanCompleted = true;
				}
				scanSemaphore.release();
			}
		};

		// Reset before the receiver is registered, so only broadcasts received during this call
		// count.
		synchronized (scanLock) {
			scanCompleted = false;
		}

		// Drops permits left over from broadcasts that came after an earlier wait had timed out.
		scanSemaphore.drainPermits();

		IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		context.registerReceiver(scanReceiver, intentFilter);

		boolean wifiEnabledByUs = false;
		// Wi-Fi is switched on only if scanning is impossible otherwise. The finally block
		// switches it off again only if this call switched it on.
		if (!isWifiEnabled() && !isScanAlwaysAvailable()) {
			SettingsAlfs.log.b("Turning Wifi ON for the purpose of scan.");
			applyWifiEnabled(true);

			wifiEnabledByUs = isWifiEnabled();
			if (wifiEnabledByUs) {
				SettingsAlfs.log.b("Waiting for 1000 ms because some devices can't scan right away.");
				// A timed wait on a local lock, used only as a 1 s delay.
				Object waitLock = new Object();

				synchronized (waitLock) {
					try {
						waitLock.wait(1000L);
					} catch (InterruptedException e) {
						SettingsAlfs.log.c(e, "Safety wait interrupted.");
					}
				}
			} else {
				SettingsAlfs.log.b("Not able to turn Wifi ON for the purpose of scan.");
				// The receiver must be unregistered here because this early return does not reach
				// the finally block.
				context.unregisterReceiver(scanReceiver);
				return null;
			}
		}

		try {
			// A results broadcast received meanwhile, for example after Wi-Fi was switched on,
			// counts as done, and no new scan is started.
			if (!isScanCompleted()) {
				long startTime = System.nanoTime();
				boolean scanStarted = wifiManager.startScan();
				SettingsAlfs.log.b("Wifi networks scan started: " + scanStarted);
				if (scanStarted) {
					try {
						// Waits at most scanTimeoutSeconds. A timeout or an interrupt leaves
						// scanCompleted false, so the result stays null unless the broadcast
						// arrives before the check below.
						if (!scanSemaphore.tryAcquire(scanTimeoutSeconds, TimeUnit.SECONDS)) {
							SettingsAlfs.log.b("Wifi networks scan timed out after: " + scanTimeoutSeconds + " s.");
						} else {
							long duration = System.nanoTime() - startTime;
							// Nanoseconds divided by 1,000,000 give milliseconds; for example,
							// 2,500,000,000 ns is logged as 2500 ms.
							SettingsAlfs.log.b("Wifi networks completed after: " + duration / 1000000L + " ms.");
						}
					} catch (InterruptedException e) {
						SettingsAlfs.log.b(e, "Waiting for wifi networks scan was interrupted.");
					}
				}
			} else {
				SettingsAlfs.log.b("Wifi networks already scanned, no need to scan.");
			}

			if (isScanCompleted()) {
				scanResult = wifiManager.getScanResults();
			}
		} finally {
			context.unregisterReceiver(scanReceiver);
			if (wifiEnabledByUs) {
				SettingsAlfs.log.b("Turning Wifi OFF after scan.");
				applyWifiEnabled(false);
			}
		}

		return scanResult;
	}

	private boolean isScanCompleted() {
		boolean result;
		synchronized (scanLock) {
			result = scanCompleted;
		}
		return result;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public boolean isScanAlwaysAvailable() {
		// Short-circuits before Jelly Bean MR2, where this WifiManager method does not exist.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 //
				&& wifiManager.isScanAlwaysAvailable();
	}

	private void waitForWifiState(boolean enabled) {
		// 100 attempts of 100 ms limit the wait to about 10 s. Interrupts are swallowed, so the
		// loop still runs to its limit.
		final long WIFI_TOGGLE_WAIT = 100;
		final int MAX_TOGGLE_ATTEMPTS = 100;

		int attempt = 0;
		while (isWifiEnabled() != enabled && attempt < MAX_TOGGLE_ATTEMPTS) {
			try {
				Thread.sleep(WIFI_TOGGLE_WAIT);
			} catch (InterruptedException e) {
			}
			attempt++;
		}

		if (isWifiEnabled() == enabled) {
			SettingsAlfs.log.b("Wifi state changed after " + attempt * WIFI_TOGGLE_WAIT + " ms.");
		} else {
			SettingsAlfs.log.b("Wifi state changed timed out after " + attempt * WIFI_TOGGLE_WAIT + " ms.");
		}
	}

	private void startRequestProcessor() {
		// Creates and starts the thread lazily, once, on the first change request.
		if (requestProcessor == null) {
			synchronized (processorLock) {
				if (requestProcessor == null) {
					requestProcessor = new RequestProcessor();
					requestProcessor.start();
				}
			}
		}
	}

	/**
	 * Worker that applies Wi-Fi changes one at a time. Rapid requests collapse, so only the latest
	 * value is applied.
	 */
	private class RequestProcessor extends Thread {
		private final Semaphore requestSemaphore = new Semaphore(0);
		private final Object requestLock = new Object();

		private boolean enabled;

		RequestProcessor() {
			super("WifiSetting RequestProcessor");
		}

		void requestChange(boolean enabled) {
			synchronized (requestLock) {
				// Only the latest value is kept; each request adds one permit.
				this.enabled = enabled;
				requestSemaphore.release();
			}
		}

		@Override
		public void run() {
			// Runs until interrupted; there is no other exit.
			while (true) {
				boolean enabled;

				try {
					requestSemaphore.acquire();
				} catch (InterruptedException e) {
					SettingsAlfs.log.c(e, getName() + " interrupted.");
					return;
				}

				synchronized (requestLock) {
					enabled = this.enabled;
					// Drops permits from requests already covered by this value, so a burst of
					// requests results in a single apply.
					requestSemaphore.drainPermits();
				}

				SettingsAlfs.log.b("Wifi change request taken: " + enabled);
				// Runs outside requestLock, so new requests can arrive while this blocks for up to
				// about 10 s.
				applyWifiEnabled(enabled);
				SettingsAlfs.log.b("Wifi change request finished.");
			}
		}
	}
}
