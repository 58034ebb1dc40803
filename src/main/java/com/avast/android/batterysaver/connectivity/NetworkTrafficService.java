package com.avast.android.batterysaver.connectivity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.TrafficStats;
import android.os.IBinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.util.AlarmCancelTask;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.batterysaver.util.ProcessUtils;
import com.avast.android.batterysaver.util.RunningProcess;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Service checking network traffic of running apps and posting whether it is high or low.
 */
public class NetworkTrafficService extends IntentService {

    public enum TrafficLevel {
        LOW, HIGH;
    }

    /**
     * Static so the scan state outlives each IntentService instance. Maps uid to received plus
     * sent bytes at the last check. An empty map means no scan is in progress, and the next intent
     * only takes a baseline.
     */
    @SuppressLint("UseSparseArrays")
    private static Map<Integer, Long> baselineBytes = new HashMap<>();

    @SuppressLint("UseSparseArrays")
    private static Map<Integer, Long> currentBytes = new HashMap<>();

    @SuppressLint("UseSparseArrays")
    private static Map<Integer, Long> deltaBytes = new HashMap<>();

    /**
     * -1 means no baseline has been taken since the last reset.
     */
    private static long lastCheckTime = -1;

    /**
     * Exponent of the backoff delay in scheduleNextCheck(). It goes back to 0 when traffic is low
     * or the scan is cancelled.
     */
    private static int retryCount = 0;

    @Inject
    EventBus mBus;

    @Inject
    ActivityManager mActivityManager;

    public NetworkTrafficService() {
        super("NetworkTrafficService");
        // Makes the system redeliver the intent if the process dies while handling it. Static
        // state is lost then, so that run only takes a new baseline.
        setIntentRedelivery(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // inject via Dagger2
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    @SuppressLint("UseSparseArrays")
    protected void onHandleIntent(Intent intent) {
        // Returns before the try block, so no wake lock release is attempted here.
        if (intent == null) {
            LogTags.CONNECTIVITY_TRAFFIC.debug("Intent is null.");
            return;
        }

        LogTags.CONNECTIVITY_TRAFFIC.debug("Started with action: " + intent.getAction());

        try {
            // A first check only records the baseline. Traffic is compared on the next alarm.
            if (baselineBytes.isEmpty()) {
                // there are no data yet - initialize baseline
                snapshotBaseline();
                scheduleNextCheck();
                return;
            }

            // what period did the check last?
            long checkPeriod = System.currentTimeMillis() - lastCheckTime;

            // check for high traffic or not
            if (isHighTraffic(checkPeriod)) {
                // looks like there's a significant traffic -> schedule next check (with delay)
                scheduleNextCheck();
                // Posts a copy because deltaBytes is cleared and refilled on the next check.
                mBus.post(new NetworkTrafficScannedEvent(TrafficLevel.HIGH, new HashMap<>(deltaBytes),
                        checkPeriod));
                LogTags.CONNECTIVITY_TRAFFIC.debug("High data traffic.");
                // The baseline moves to the current totals, so the next delta counts only traffic
                // since this check.
                baselineBytes = new HashMap<>(currentBytes);
                lastCheckTime = System.currentTimeMillis();
            } else {
                // looks like low traffic level
                mBus.post(new NetworkTrafficScannedEvent(TrafficLevel.LOW, new HashMap<>(deltaBytes),
                        checkPeriod));
                LogTags.CONNECTIVITY_TRAFFIC.debug("Low data traffic.");
                // Low traffic ends the scan. No alarm is scheduled, and the next intent starts
                // with a fresh baseline.
                resetState();
            }
        } finally {
            // release wake lock (held by receiver)
            boolean result = NetworkTrafficReceiver.completeWakefulIntent(intent);
            LogTags.CONNECTIVITY_TRAFFIC.debug("Wakelock released: " + result);
        }
    }

    /**
     * Cancels the scheduled scanning of recent data traffic and resets the collected data.
     */
    public static void startTrafficScan(Context context) {
        // Clears the scan state and cancels any pending check alarm. A later check intent starts
        // again from a new baseline.
        LogTags.CONNECTIVITY_TRAFFIC.debug("Scanning of recent data traffic cancelled.");
        resetState();

        // cancel potentially scheduled traffic check
        new AlarmCancelTask(context, new AlarmCancelTask.OnCompleteListener() {
            @Override
            public void onComplete() {
                LogTags.CONNECTIVITY_TRAFFIC.debug("Scanning of recent data traffic stopped.");
            }
        }).execute(createCheckIntent(context));
    }

    private static void resetState() {
        retryCount = 0;
        baselineBytes.clear();
        currentBytes.clear();
        lastCheckTime = -1;
    }

    private void snapshotBaseline() {
        // Processes without ApplicationInfo are skipped. Processes sharing a uid write the same
        // entry.
        for (RunningProcess process : ProcessUtils.getRunningProcesses(mActivityManager)) {
            ApplicationInfo ai =
                    PackageUtils.getApplicationInfo(this, process.getPackageName());
            if (ai != null) {
                int uid = ai.uid;
                baselineBytes.put(uid, TrafficStats.getUidRxBytes(uid)
                        + TrafficStats.getUidTxBytes(uid));
            }

        }

        lastCheckTime = System.currentTimeMillis();
    }

    @SuppressFBWarnings(justification = "Will be fixed",
            value = {"WMI_WRONG_MAP_ITERATOR"})
    private boolean isHighTraffic(long checkPeriod) {
        LogTags.CONNECTIVITY_TRAFFIC
                .debug("Overall Bytes sent since boot: " + TrafficStats.getTotalRxBytes());

        for (RunningProcess process : ProcessUtils.getRunningProcesses(mActivityManager)) {
            ApplicationInfo ai =
                    PackageUtils.getApplicationInfo(this, process.getPackageName());
            if (ai != null) {
                int uid = ai.uid;
                currentBytes.put(uid, TrafficStats.getUidRxBytes(uid)
                        + TrafficStats.getUidTxBytes(uid));
            }
        }

        if (!deltaBytes.isEmpty()) {
            deltaBytes.clear();
        }

        // A uid with no baseline, such as an app started after the baseline was taken, counts its
        // whole total since boot as its delta.
        for (Integer uid : currentBytes.keySet()) {
            if (baselineBytes.containsKey(uid)) {
                deltaBytes.put(uid, currentBytes.get(uid) - baselineBytes.get(uid));
            } else {
                deltaBytes.put(uid, currentBytes.get(uid));
            }
        }

        // 100 bytes/sec of the check period is used as a threshold
        long threshold = 100 * (checkPeriod / 1000);

        // Whole seconds times 100 bytes. A 45,500 ms period gives 45 s and a threshold of 4,500
        // bytes. Under 1 s the threshold is 0, so any positive delta is high.
        for (Integer uid : deltaBytes.keySet()) {
            if (deltaBytes.get(uid) > threshold) {
                return true;
            }
        }

        return false;
    }

    private void scheduleNextCheck() {
        // This scheduled intent is cancelled if there's no need to wait for connectivity
        // anymore (in startTrafficScan() method).
        PendingIntent pi = createCheckIntent(this);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // exponentially growing delay of the next try (15s, 30s, 1m, 2m, ...)
        long nextTime = (long) (System.currentTimeMillis() + 15000 * Math.pow(2, retryCount));
        // Delay is 15000 * 2^retryCount ms, so retry 0 waits 15 s and retry 3 waits 120 s.
        // RTC_WAKEUP wakes the device. The same PendingIntent replaces any earlier alarm.
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime, pi);

        LogTags.CONNECTIVITY_TRAFFIC.debug("Next traffic check scheduled to: " + nextTime);

        // Incremented after scheduling, so the first delay is 15 s.
        retryCount++;
    }

    /**
     * Fixed request code and action give an equal PendingIntent every time. That lets set()
     * replace the pending alarm and lets the cancel task match it.
     */
    private static PendingIntent createCheckIntent(Context context) {
        //noinspection WrongConstant
        return PendingIntent.getBroadcast(context, 0, new Intent(
                        "com.avast.android.batterysaver.connectivity.NetworkTrafficService.ACTION_CHECK_NETWORK_TRAFFIC"),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
