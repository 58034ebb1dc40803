package com.avast.android.batterysaver.scanner.traffic;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.NetworkTrafficUpdateEvent;
import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.util.AlarmCancelTask;
import com.avast.android.batterysaver.util.ProcessUtils;
import com.avast.android.batterysaver.util.RunningProcess;
import com.j256.ormlite.misc.TransactionManager;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Polls per-uid TCP byte counters under /proc/uid_stat and turns the increase since the previous
 * scan into per-package figures, split by Wi-Fi or mobile. From time to time it writes them as
 * RadioMeasurement rows. All scan state is static, so it lasts between intents while the process
 * lives; IntentService handles intents one at a time.
 */
public class NetworkTrafficScannerService extends IntentService {

    /**
     * Scheduled scans write to the database once every this many scans. One-off scans write at
     * once.
     */
    private static final int FLUSH_INTERVAL = 5;

    private static final String EXTRA_SCHEDULE_NEXT = "extra_schedule_next";

    private static final String EXTRA_FORCE_RESTART = "extra_force_restart";

    /**
     * Lower bound for the bytes-per-millisecond divisor in accumulateIntoTotals. It is also the
     * fixed divisor for the initial totals in computeAppTotals.
     */
    private static final long MIN_AVG_TO_DIST = 131;

    @SuppressLint({"UseSparseArrays"})
    private static Map<Integer, Long> lastUidBytes = new HashMap<Integer, Long>();

    @SuppressLint({"UseSparseArrays"})
    private static Map<Integer, Long> currentUidBytes = new HashMap<Integer, Long>();

    private static Map<String, Long> appDiffs = new HashMap<String, Long>();

    private static Map<String, Long> wifiBytes = new HashMap<String, Long>();

    private static Map<String, Long> backgroundBytes = new HashMap<String, Long>();

    private static Map<String, Long> mobileBytes = new HashMap<String, Long>();

    private static Map<String, Long> pendingBytes = new HashMap<String, Long>();

    @Inject
    BatterySaverDbHelper mDatabaseHelper;

    @Inject
    EventBus mBus;

    @Inject
    AppInfoDao mAppInfoDao;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Inject
    RadioMeasurementDao mRadioMeasurementDao;

    @Inject
    ActivityManager mActivityManager;

    private static int scansUntilFlush = FLUSH_INTERVAL;

    /**
     * The time of the current network scan.
     */
    private static long currentScanTime = -1;

    /**
     * The last time the network traffic was scanned.
     */
    private static long lastScanTime = -1;

    private static long totalBytesSinceBoot = -1;

    private static long lastTotalBytes = -1;

    private static ConnectionType connectionType;

    private Set<String> runningPackages;

    public NetworkTrafficScannerService() {
        super(NetworkTrafficScannerService.class.getSimpleName());
        // The intent is delivered again if the process dies before onHandleIntent returns.
        setIntentRedelivery(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields must be injected here, before any onHandleIntent call uses them.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogTags.APP_CONSUMPTION.debug("Network traffic scanned.");

        // Uptime, not wall time: it stops while the device is in deep sleep, so scan intervals
        // leave that sleep out.
        currentScanTime = SystemClock.uptimeMillis();

        // A null intent is handled as a one-off, non-forced scan.
        boolean isRunningNow = true;
        boolean shouldScheduleNext = false;
        if (intent != null) {
            isRunningNow = !intent.getBooleanExtra(EXTRA_FORCE_RESTART, false);
            shouldScheduleNext = intent.getBooleanExtra(EXTRA_SCHEDULE_NEXT, false);
        }

        // On a forced restart the connection type is read only after the scan. This scan is then
        // counted under the type kept from the previous run.
        if (isRunningNow) {
            connectionType = getConnectionType();
        }

        refreshRunningPackages();
        // With no baseline yet, this run only records counters and times; deltas start on the next
        // run.
        if (lastUidBytes.isEmpty() || lastScanTime == -1 || lastTotalBytes == -1) {
            takeBaseline();

            // if the database is empty, compute the grand totals
            if (isRadioDbEmpty()) {
                computeAppTotals();
            }
        } else {
            collectUidDeltas();
            accumulateIntoTotals();

            // The counter drops before the flush check, so the fifth scheduled scan in a row
            // writes.
            scansUntilFlush = scansUntilFlush - 1;
            mBus.post(new NetworkTrafficUpdateEvent(wifiBytes, mobileBytes, (totalBytesSinceBoot - lastTotalBytes), currentScanTime - lastScanTime, connectionType));

            // prepare for next run
            lastUidBytes.clear();
            lastUidBytes.putAll(currentUidBytes);
            lastScanTime = currentScanTime;
            lastTotalBytes = totalBytesSinceBoot;

            // Non-scheduled scans always write, because their state is reset below.
            if (scansUntilFlush == 0 || !shouldScheduleNext) {
                saveMeasurements();
                scansUntilFlush = FLUSH_INTERVAL;
            }
        }

        if (!isRunningNow) {
            connectionType = getConnectionType();
        }

        if (shouldScheduleNext) {
            scheduleNextScan();
        } else {
            // After a one-off scan nothing is kept, so the next scan takes a fresh baseline.
            resetState();
        }
    }

    /**
     * Builds the set used to narrow attribution for shared uids. A null process list leaves it
     * empty.
     */
    private void refreshRunningPackages() {
        runningPackages = new HashSet<String>();
        Set<RunningProcess> runningProcesses = ProcessUtils.getRunningProcesses(mActivityManager);
        if (runningProcesses != null) {
            for (RunningProcess process : runningProcesses) {
                runningPackages.add(process.getPackageName());
            }
        }
    }

    /**
     * Resets the flush counter and keeps the current counters as the reference for the next delta.
     * lastTotalBytes is the sum over all uids.
     */
    private void takeBaseline() {
        scansUntilFlush = FLUSH_INTERVAL;
        lastUidBytes.clear();
        lastUidBytes = readUidBytes();
        lastTotalBytes = sumValues(lastUidBytes);
        lastScanTime = SystemClock.uptimeMillis();
    }

    /**
     * An SQL error reports the table as non-empty, so initial totals are not written after a
     * failed check.
     */
    private boolean isRadioDbEmpty() {
        boolean empty;
        try {
            empty = (mRadioMeasurementDao.queryBuilder().queryForFirst() == null);
        } catch (SQLException e) {
            LogTags.APP_CONSUMPTION.error(e, "Check for empty db failed.");
            empty = false;
        }

        return empty;
    }

    /**
     * Reads the counters again and replaces appDiffs with each package's share of its uid's
     * increase.
     */
    private void collectUidDeltas() {
        currentUidBytes = readUidBytes();
        totalBytesSinceBoot = sumValues(currentUidBytes);
        LogTags.APP_CONSUMPTION.debug("Overall bytes since boot: " + totalBytesSinceBoot);

        appDiffs.clear();
        for (int uid : currentUidBytes.keySet()) {
            long delta = getUidDelta(uid);
            attributeToPackages(delta, uid, appDiffs);
        }

        LogTags.APP_CONSUMPTION.debug("Overall bytes from last scan: " + (totalBytesSinceBoot - lastTotalBytes) + ", diffMapSum: " + sumValues(appDiffs));
    }

    /**
     * Deltas of zero or less (no traffic, or a counter that went down) and uids with no packages
     * are skipped. A uid shared by several packages is split evenly, rounding up, among those
     * running, or among all when none run. For example, 10 bytes over 3 packages gives 4 each, 12
     * in total. put replaces any earlier value for the same package.
     */
    private void attributeToPackages(long delta, int uid, Map<String, Long> diffMap) {
        if (delta <= 0) {
            return;
        }

        String[] packages = getPackageManager().getPackagesForUid(uid);
        if (packages == null) {
            return;
        }

        if (packages.length > 1) {
            String[] smartPackages = filterRunningPackages(packages);
            if (smartPackages.length != 0) {
                packages = smartPackages;
            }

            long avgDelta = (long) Math.ceil((double) delta / (double) packages.length);
            for (String packageName : packages) {
                diffMap.put(packageName, avgDelta);
            }
        } else if (packages.length == 1) {
            diffMap.put(packages[0], delta);
        }
    }

    /**
     * Keeps the input order. Returns an empty array when none of the packages run.
     */
    private String[] filterRunningPackages(String[] packages) {
        List<String> smartPackages = new ArrayList<String>();
        for (String packageName : packages) {
            if (runningPackages.contains(packageName)) {
                smartPackages.add(packageName);
            }
        }

        return smartPackages.toArray(new String[smartPackages.size()]);
    }

    /**
     * uid must be a key of currentUidBytes.
     */
    private long getUidDelta(int uid) {
        if (lastUidBytes.containsKey(uid)) {
            return currentUidBytes.get(uid) - lastUidBytes.get(uid);
        }
        // uid not seen in the previous scan: count all of its bytes
        else {
            return currentUidBytes.get(uid);
        }
    }

    /**
     * Adds each package's delta, divided by the overall byte rate, to the map for the current
     * connection. With no connection nothing is added.
     */
    private void accumulateIntoTotals() {
        Map<String, Long> totalMap;
        if (connectionType.equals(ConnectionType.WIFI)) {
            totalMap = wifiBytes;
        } else if (connectionType.equals(ConnectionType.MOBILE)) {
            totalMap = mobileBytes;
        } else {
            // no connection
            return;
        }

        // average bytes per millisecond since the last scan, but at least MIN_AVG_TO_DIST
        double diffTime = currentScanTime - lastScanTime;
        // Example: 60,000 bytes over 100 ms gives 600 per ms, so a package delta of 1,200 bytes
        // adds 2. A rate below 131 is raised to 131.
        double avgDiff = (totalBytesSinceBoot - lastTotalBytes) / diffTime;
        if (avgDiff < MIN_AVG_TO_DIST) {
            avgDiff = MIN_AVG_TO_DIST;
        }

        for (Map.Entry<String, Long> entry : appDiffs.entrySet()) {
            String packageName = entry.getKey();
            long byteCount = entry.getValue();

            // Integer division: any delta below avgDiff adds 0, for example 100 bytes over a
            // divisor of 131.
            long avgByteCount = byteCount / (long) avgDiff;
            if (totalMap.containsKey(packageName)) {
                avgByteCount = totalMap.get(packageName) + avgByteCount;
            }
            totalMap.put(packageName, avgByteCount);
        }

        long wifiSum = sumValues(wifiBytes);
        long mobileSum = sumValues(mobileBytes);
        LogTags.APP_CONSUMPTION.debug("Scan duration: " + (totalBytesSinceBoot - lastTotalBytes) + ", Time sum of the apps so far: " + (wifiSum + mobileSum));
    }

    /**
     * Sums tcp_snd and tcp_rcv per uid since boot. Uids whose counters are both zero are left out,
     * and the map is empty when the directory can't be listed. Directory names must parse as
     * integers.
     */
    private Map<Integer, Long> readUidBytes() {
        HashMap<Integer, Long> recordMap = new HashMap<Integer, Long>();
        File uidStatPath = new File("/proc/uid_stat/");
        String[] uids = uidStatPath.list();
        if (uids != null) {
            for (String uidString : uids) {
                int uid = Integer.parseInt(uidString);
                readUidCounter(recordMap, uid, "tcp_snd");
                readUidCounter(recordMap, uid, "tcp_rcv");
            }
        }

        return recordMap;
    }

    @SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "Have to figure out the correct encoding.")
    private void readUidCounter(HashMap<Integer, Long> recordMap, int uid, String counterName) {
        String uidDirPath = "/proc/uid_stat/" + String.valueOf(uid);
        File uidDir = new File(uidDirPath);
        File uidCounter = new File(uidDir, counterName);

        BufferedReader bufReader = null;
        try {
            bufReader = new BufferedReader(new FileReader(uidCounter));

            String lineStr;
            while ((lineStr = bufReader.readLine()) != null) {
                if (lineStr.equals("")) {
                    break;
                }

                // A non-numeric line throws NumberFormatException, which is not caught here.
                Long lineLong = Long.valueOf(lineStr);
                if (lineLong != 0) {
                    if (!recordMap.containsKey(uid)) {
                        recordMap.put(uid, lineLong);
                    } else {
                        recordMap.put(uid, recordMap.get(uid) + lineLong);
                    }
                }
            }

        } catch (IOException e) {
            LogTags.APP_CONSUMPTION.debug(e, "Can't read lines from the '" + uidDirPath + "'.");
            recordMap.put(uid, 0L);
        } finally {
            try {
                if (bufReader != null) {
                    bufReader.close();
                }
            } catch (IOException e) {
                LogTags.APP_CONSUMPTION.debug(e, "Cannot close buffered reader for '" + uidDirPath + "'.");
            }
        }
    }

    /**
     * Runs only on a first baseline with an empty radio table. It gives each package its uid's
     * whole since-boot count divided by MIN_AVG_TO_DIST, stores it under Wi-Fi, and writes it at
     * once.
     */
    private void computeAppTotals() {
        Map<String, Long> appTotals = new HashMap<String, Long>();
        for (Map.Entry<Integer, Long> entry : lastUidBytes.entrySet()) {
            Long uidBytes = entry.getValue();
            int uid = entry.getKey();

            attributeToPackages(uidBytes, uid, appTotals);
        }

        // the DB is empty so we put the totals into the wi-fi map and we save them
        for (Map.Entry<String, Long> entry : appTotals.entrySet()) {
            wifiBytes.put(entry.getKey(), entry.getValue() / MIN_AVG_TO_DIST);
        }
        saveMeasurements();
    }

    /**
     * Writes one row per package, each in its own transaction, all with the same wall-clock time,
     * then clears all four maps. Rows whose values are all zero are skipped.
     */
    private void saveMeasurements() {
        final long now = System.currentTimeMillis();

        // we write wi-fi reads with mobile data
        for (Map.Entry<String, Long> entry : wifiBytes.entrySet()) {
            final String packageName = entry.getKey();
            try {
                final long wifi = entry.getValue();

                long mobile;
                if (mobileBytes.containsKey(packageName)) {
                    mobile = mobileBytes.get(packageName);
                } else {
                    mobile = 0;
                }

                long background;
                if (backgroundBytes.containsKey(packageName)) {
                    background = backgroundBytes.get(packageName);
                } else {
                    background = 0;
                }

                long pending;
                if (pendingBytes.containsKey(packageName)) {
                    pending = pendingBytes.get(packageName);
                } else {
                    pending = 0;
                }

                if (wifi != 0 || mobile != 0 || pending != 0 || background != 0L) {
                    final long finalMobile = mobile;
                    final long finalPending = pending;
                    final long finalBackground = background;
                    TransactionManager.callInTransaction(mDatabaseHelper.getConnectionSource(), new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            AppInfo appInfo = mAppInfoDao.findOrCreate(packageName, AppInfo.AppType.ANDROID_APP);
                            createRadioMeasurement(appInfo, now, finalMobile, wifi, finalPending, finalBackground);
                            return null;
                        }
                    });
                }
                // Removing the mobile entry leaves only mobile-only packages for the second loop.
                // A failed write throws before this line, so that package's mobile bytes are tried
                // again below without Wi-Fi.
                mobileBytes.remove(packageName);
            } catch (SQLException e) {
                LogTags.APP_CONSUMPTION.error(e, "Can't write radio measurement.");
            }
        }

        // the apps that have no wi-fi read will be written as well
        for (Map.Entry<String, Long> entry : mobileBytes.entrySet()) {
            // Background bytes are not written for mobile-only packages; they are cleared below.
            final String packageName = entry.getKey();
            try {
                final long mobile = entry.getValue();

                long pending;
                if (pendingBytes.containsKey(packageName)) {
                    pending = pendingBytes.get(packageName);
                } else {
                    pending = 0;
                }

                if (mobile != 0 || pending != 0) {
                    final long finalPending = pending;
                    TransactionManager.callInTransaction(mDatabaseHelper.getConnectionSource(), new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            AppInfo appInfo = mAppInfoDao.findOrCreate(packageName, AppInfo.AppType.ANDROID_APP);
                            createRadioMeasurement(appInfo, now, mobile, 0L, finalPending, 0L);
                            return null;
                        }
                    });
                }
            } catch (SQLException e) {
                LogTags.APP_CONSUMPTION.error(e, "Can't write radio measurement.");
            }
        }

        wifiBytes.clear();
        backgroundBytes.clear();
        mobileBytes.clear();
        pendingBytes.clear();
    }

    /**
     * Time is stored in whole seconds as an int. The total is mobile plus Wi-Fi; pending and
     * background are stored separately.
     */
    private void createRadioMeasurement(AppInfo appInfo, long now, long mobile, long wifi, long pending, long background) throws SQLException {
        RadioMeasurement measurement = new RadioMeasurement(
                (int) (now / 1000),
                appInfo,
                mobile + wifi,
                mobile,
                wifi,
                pending,
                background);

        mRadioMeasurementDao.create(measurement);
    }

    /**
     * Wi-Fi wins when both are connecting or connected.
     */
    private ConnectionType getConnectionType() {
        if (NetworkUtils.isWifiConnectingOrConnected(this)) {
            return ConnectionType.WIFI;
        } else if (NetworkUtils.isMobileConnectingOrConnected(this)) {
            return ConnectionType.MOBILE;
        } else {
            return ConnectionType.OFF;
        }
    }

    /**
     * An empty map sums to 0.
     */
    private Long sumValues(Map<?, Long> map) {
        long sum = 0;
        for (Long value : map.values()) {
            sum += value;
        }
        return sum;
    }

    /**
     * scheduledRun false makes a one-off scan that writes at once and then resets all state.
     */
    public static void startScan(Context context, boolean scheduledRun) {
        Intent intent = new Intent(context, NetworkTrafficScannerService.class);
        intent.putExtra(EXTRA_SCHEDULE_NEXT, scheduledRun);
        context.startService(intent);
    }

    /**
     * The alarm is cancelled on a background executor. Both pending intents share request code 0
     * and the same component, and extras don't affect matching, so this also cancels a pending
     * restart alarm.
     */
    public static void cancelNextRun(Context context) {
        LogTags.APP_CONSUMPTION.debug("Cancelling next run on alarm. (" + NetworkTrafficScannerService.class.getSimpleName() + ")");
        new AlarmCancelTask(context, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, createScheduleIntent(context));
    }

    /**
     * An RTC alarm, which does not wake the device. The delay is mSecureSettings.getNetworkMeasurementIntervalMillis() in
     * milliseconds added to wall time.
     */
    private void scheduleNextScan() {
        final long now = System.currentTimeMillis();
        final long time = mSecureSettings.getNetworkMeasurementIntervalMillis() + now;

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, time, createScheduleIntent(this));

        LogTags.APP_CONSUMPTION.debug("Next traffic scan scheduled to: " + time);
    }

    /**
     * Fires at once. The forced-restart flag delays reading the connection type until after the
     * scan.
     */
    public static void restartScanning(Context context) {
        final long now = System.currentTimeMillis();
        final long time = now;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, time, createRestartIntent(context));

        LogTags.APP_CONSUMPTION.debug("Next traffic scan scheduled to: " + time);
    }

    /**
     * This and createRestartIntent resolve to the same PendingIntent. Setting one replaces the
     * other's extras and its pending alarm.
     */
    private static PendingIntent createScheduleIntent(Context context) {
        Intent intent = new Intent(context, NetworkTrafficScannerService.class);
        intent.putExtra(EXTRA_SCHEDULE_NEXT, true);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent createRestartIntent(Context context) {
        Intent intent = new Intent(context, NetworkTrafficScannerService.class);
        intent.putExtra(EXTRA_FORCE_RESTART, true);
        intent.putExtra(EXTRA_SCHEDULE_NEXT, true);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Reset all static scan state to an initial state.
     */
    private static void resetState() {
        // connectionType is kept.
        scansUntilFlush = FLUSH_INTERVAL;
        lastUidBytes.clear();
        currentUidBytes.clear();
        appDiffs.clear();
        mobileBytes.clear();
        pendingBytes.clear();
        wifiBytes.clear();
        backgroundBytes.clear();
        lastScanTime = -1;
        currentScanTime = -1;
        totalBytesSinceBoot = -1;
        lastTotalBytes = -1;
    }

    public enum ConnectionType {
        WIFI,
        MOBILE,
        OFF
    }

}
