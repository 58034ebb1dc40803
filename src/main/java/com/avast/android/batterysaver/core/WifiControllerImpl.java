package com.avast.android.batterysaver.core;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WifiControllerImpl implements WifiController {

    private final Context context;
    private final Semaphore scanSemaphore;
    private final WifiManager wifiManager;

    private boolean scanFinished;
    private final Object scanLock = new Object();

    private volatile WifiRequestProcessor requestProcessor;
    private Object processorLock = new Object();

    @Inject
    public WifiControllerImpl(Context context) {
        this.context = context;
        // Starts with no permits; only the scan-results receiver releases one, so a tryAcquire
        // succeeds only after a broadcast.
        this.scanSemaphore = new Semaphore(0);
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public boolean isAvailable() {
        return wifiManager != null;
    }

    @Override
    public boolean isEnabled() {
        return isAvailable() && wifiManager.isWifiEnabled();
    }

    @Override
    public boolean isHotspotEnabled() {
        if (isAvailable()) {
            int wifiState = getWifiState();
            // A Wifi that is still turning on already counts as enabled here.
            return wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_ENABLING;
        } else {
            return false;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only turning Wifi on is blocked in airplane mode; turning it off is always queued.
        if (enabled && isAirplaneModeOn()) {
            LogHolder.LOGGER.debug("Airplane mode is turned on, so we don't want to turn Wifi ON.");
        } else {
            // The worker thread is created lazily, on the first request that gets past the
            // airplane check.
            ensureRequestProcessor();
            LogHolder.LOGGER.debug("Wifi change requested: " + enabled);
            // Returns at once; the change is applied later on the worker thread.
            requestProcessor.enqueue(enabled);
        }
    }

    @Override
    public boolean setHotspotEnabled(boolean enabled) {
        // Requests the change and waits until it has been applied.
        setEnabled(enabled);
        // Waits by polling up to 100 times at 100 ms, about 10 s, so the result may still differ
        // from the request.
        waitForWifiState(enabled);
        return isEnabled() == enabled;
    }

    protected int getWifiState() {
        return isAvailable() ? wifiManager.getWifiState() : WifiManager.WIFI_STATE_UNKNOWN;
    }

    /**
     * Synchronized on this controller, the same monitor as getScanResults, so worker-thread
     * changes never interleave with a scan.
     */
    protected synchronized void applyWifiState(boolean enabled) {
        try {
            // A SecurityException is only logged; the wait below then runs until the state matches
            // or the wait times out.
            wifiManager.setWifiEnabled(enabled);
        } catch (SecurityException e) {
            LogHolder.LOGGER.warning(e, "Nonsense happened and described in ABS-318.");
        }

        waitForWifiState(enabled);
    }

    @Override
    public synchronized List<ScanResult> getScanResults(int timeoutSec) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogHolder.LOGGER.debug("Wifi networks scan results available.");
                synchronized (scanLock) {
                    scanFinished = true;
                }
                scanSemaphore.release();
            }
        };

        // The flag is reset and stale permits are drained before registering, so a broadcast from
        // an earlier scan cannot count for this one.
        synchronized (scanLock) {
            scanFinished = false;
        }

        scanSemaphore.drainPermits();
        context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        boolean turnedOn = false;
        // Wifi is switched on only when it is off and isConnected() is false as well.
        if (!isEnabled() && !isConnected()) {
            LogHolder.LOGGER.debug("Turning Wifi ON for the purpose of scan.");
            applyWifiState(true);
            // Records whether this call changed the state, so finally switches Wifi off only then.
            turnedOn = isEnabled();
            if (!turnedOn) {
                LogHolder.LOGGER.debug("Not able to turn Wifi ON for the purpose of scan.");
                // This return is outside the try, so the receiver must be unregistered here.
                context.unregisterReceiver(receiver);
                return null;
            } else {
                LogHolder.LOGGER.debug("Waiting for 1000 ms because some devices can't scan right away.");
                Object obj = new Object();
                synchronized (obj) {
                    try {
                        // If interrupted, the pause is only logged and the scan still goes ahead.
                        obj.wait(1000L);
                    } catch (InterruptedException e1) {
                        LogHolder.LOGGER.warning(e1, "Safety wait interrupted.");
                    }
                }
            }
        }

        try {
            // A results broadcast may already have arrived during the pause; in that case no new
            // scan is started.
            if (!isScanComplete()) {
                long startTime = System.nanoTime();
                boolean startScan = wifiManager.startScan();
                LogHolder.LOGGER.debug("Wifi networks scan started: " + startScan);

                if (startScan) {
                    try {
                        if (!scanSemaphore.tryAcquire(timeoutSec, TimeUnit.SECONDS)) {
                            LogHolder.LOGGER.debug("Wifi networks scan timed out after: " + timeoutSec + " s.");
                        } else {
                            long endTime = System.nanoTime();
                            LogHolder.LOGGER.debug("Wifi networks completed after: " + (endTime - startTime) / 1000000L + " ms.");
                        }
                    } catch (InterruptedException e) {
                        LogHolder.LOGGER.debug(e, "Waiting for wifi networks scan was interrupted.");
                    }
                }
            } else {
                LogHolder.LOGGER.debug("Wifi networks already scanned, no need to scan.");
            }

            // Null means no broadcast arrived: a failed start, a timeout or an interrupt.
            if (isScanComplete()) {
                return wifiManager.getScanResults();
            } else {
                return null;
            }
        } finally {
            context.unregisterReceiver(receiver);
            if (turnedOn) {
                LogHolder.LOGGER.debug("Turning Wifi OFF after scan.");
                applyWifiState(false);
            }
        }
    }

    private boolean isAirplaneModeOn() {
        return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    private boolean isScanComplete() {
        synchronized (scanLock) {
            return scanFinished;
        }
    }

    @Override
    @TargetApi(18)
    public boolean isConnected() {
        // Scanning is possible even while Wifi itself is off.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && wifiManager.isScanAlwaysAvailable();
    }

    /**
     * Interrupts are swallowed and polling continues; callers must recheck the state themselves.
     */
    private void waitForWifiState(boolean enabled) {
        int counter = 0;
        int pauseMillis = 100;

        while (isEnabled() != enabled && counter < 100) {
            counter++;
            try {
                Thread.sleep(pauseMillis);
            } catch (InterruptedException ex) { /* nothing to do */ }
        }

        if (isEnabled() == enabled) {
            LogHolder.LOGGER.debug("Wifi state changed after " + counter * pauseMillis + " ms.");
        } else {
            LogHolder.LOGGER.debug("Wifi state changed timed out after " + counter * pauseMillis + " ms.");
        }
    }

    private void ensureRequestProcessor() {
        // Double-checked creation; the field is volatile and is assigned only after start(), so
        // callers never get an unstarted thread.
        if (requestProcessor == null) {
            synchronized (processorLock) {
                if (requestProcessor == null) {
                    WifiRequestProcessor processor = new WifiRequestProcessor();
                    processor.start();

                    requestProcessor = processor;
                }
            }
        }
    }

    /**
     * Coalesces requests: only the most recent pending state is applied.
     */
    private class WifiRequestProcessor extends Thread {

        private final Semaphore requestSemaphore;
        private final Object lock;

        private boolean pendingState;

        WifiRequestProcessor() {
            super("WifiSetting RequestProcessor");
            this.requestSemaphore = new Semaphore(0);
            this.lock = new Object();
        }

        void enqueue(boolean enabled) {
            synchronized (lock) {
                pendingState = enabled;
                // The state and the permit change under one lock, so the worker never takes a
                // permit without the matching value.
                requestSemaphore.release();
            }
        }

        @Override
        public void run() {
            while (true) {
                try {
                    requestSemaphore.acquire();
                } catch (InterruptedException ex) {
                    LogHolder.LOGGER.warning(ex, getName() + " interrupted.");
                    // An interrupt ends this loop, but requestProcessor still refers to this
                    // thread.
                    break;
                }

                boolean enable;
                synchronized (lock) {
                    enable = pendingState;
                    // Drains the extra permits so a burst collapses into one apply; for example,
                    // enqueue(true) then enqueue(false) gives a single applyWifiState(false).
                    requestSemaphore.drainPermits();
                }

                LogHolder.LOGGER.debug("Wifi change request taken: " + enable);
                applyWifiState(enable);
                LogHolder.LOGGER.debug("Wifi change request finished.");
            }
        }
    }
}
