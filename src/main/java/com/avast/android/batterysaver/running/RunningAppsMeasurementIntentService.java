package com.avast.android.batterysaver.running;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.CrashlyticsWrapper;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.RunningAppsThresholdsEvent;
import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.running.db.dao.RunningAppsDao;
import com.avast.android.batterysaver.running.db.model.RunningAppsMeasurement;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Service measuring number of running apps.
 */
public class RunningAppsMeasurementIntentService extends IntentService {

    private AlarmManager alarmManager;

    @Inject
    EventBus mBus;

    @Inject
    RunningAppsEvaluator mRunningAppsEvaluator;

    @Inject
    RunningAppsDao mRunningAppsMeasurementDao;

    @Inject
    BatterySaverDbHelper BatterySaverDatabaseHelper;

    RunningAppsThresholdCalculator thresholdCalculator = new RunningAppsThresholdCalculator();

    private static final String EXTRA_SCHEDULE_ONLY = "schedule_only";

    public RunningAppsMeasurementIntentService() {
        super("RunningAppsMeasurementIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        boolean isJustScheduling = intent != null ? intent.getBooleanExtra(EXTRA_SCHEDULE_ONLY, false) : true; // if null, just schedule, don't scan

        if (!isJustScheduling) {
            LogTags.APP_CONSUMPTION.debug("Scanning of running apps and saving the count to DB started.");

            List<AppRating> filteredRatings = mRunningAppsEvaluator.evaluate();
            // A failed evaluation stores nothing, but the next run is still scheduled below.
            if (filteredRatings != null) {

                int appsCount = filteredRatings.size();
                saveMeasurement(appsCount);

                // Null on a DB error. Otherwise this is the row count before trimming, minus one.
                // For example, 3 stored rows give 2, which passes hasEnoughData.
                Long newestMeasurementTimestamp = cleanupOldMeasurements();
                if (newestMeasurementTimestamp != null && thresholdCalculator.hasEnoughData(newestMeasurementTimestamp)) {
                    List<RunningAppsMeasurement> newestMeasurements = null;
                    try {
                        // 48 matches the cap kept by cleanupOldMeasurements. On a read error the
                        // list stays null, computeThresholds returns null, and no event is posted.
                        newestMeasurements = mRunningAppsMeasurementDao.getLatest(48L);
                    } catch (SQLException e) {
                        LogTags.APP_CONSUMPTION.error(e, "Can't read RunningAppsMeasurements from DB");
                    }

                    int[] thresholds = thresholdCalculator.computeThresholds(newestMeasurements);

                    if (thresholds != null) {
                        // The second threshold is always strictly greater than the first.
                        mBus.post(new RunningAppsThresholdsEvent(thresholds[0], thresholds[1]));
                    }
                }
            }
        }

        // Runs on every path, including failed scans, so the hourly chain continues. The alarm
        // intent carries no extra, so it defaults to a scan.
        scheduleNextRun();
    }

    private void saveMeasurement(int appsCount) {
        RunningAppsMeasurement measurement = new RunningAppsMeasurement();
        measurement.setAppsCount(appsCount);
        // Stored in whole seconds since the epoch, cast to int.
        measurement.setTimestamp((int) (System.currentTimeMillis() / 1000));

        try {
            LogTags.APP_CONSUMPTION.debug("Saving RunningAppsMeasurement to DB: " + measurement.toString());

            mRunningAppsMeasurementDao.create(measurement);
        } catch (SQLException e) {
            // Reported and logged but not rethrown, so the cleanup and threshold steps still run.
            CrashlyticsWrapper.logException(e);
            LogTags.APP_CONSUMPTION.debug(e, "Can't write RunningAppsMeasurement to DB: " + measurement.toString());
            LogTags.APP_CONSUMPTION.error(e, "Can't write RunningAppsMeasurement to DB");
        }
    }

    /**
     * Keeps at most 48 measurements in the DB and returns the count before trimming minus one.
     */
    private Long cleanupOldMeasurements() {
        try {
            ConnectionSource conSource = BatterySaverDatabaseHelper.getConnectionSource();
            // Count and trim share one transaction, so the count and the deletion see the same
            // rows.
            return TransactionManager.callInTransaction(conSource, new Callable<Long>() {
                @Override
                public Long call() throws Exception {
                    return trimOldRecords();
                }

                public Long trimOldRecords() throws Exception {
                    long totalCount = mRunningAppsMeasurementDao.countOf();

                    if (totalCount > 48L) {
                        mRunningAppsMeasurementDao.trimTo(48L);
                    }
                    return totalCount - 1;
                }
            });
        } catch (SQLException e) {
            LogTags.APP_CONSUMPTION.error(e, "Can't clean RunningAppsMeasurement DB of old records.");
        }

        return null;
    }

    private void scheduleNextRun() {
        PendingIntent nextRunAlarmIntent = createPendingIntent(this);

        long nextRunTime = System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR;

        // The check is strictly above KITKAT, so KitKat itself uses set(), which the system may
        // defer. RTC does not wake the device; the alarm fires when the device is next awake.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC, nextRunTime, nextRunAlarmIntent);
        } else {
            alarmManager.set(AlarmManager.RTC, nextRunTime, nextRunAlarmIntent);
        }

        LogTags.APP_CONSUMPTION.debug("RunningAppsMeasurementIntentService - Scheduled next run to: " + DateFormat.getDateTimeInstance().format(new Date(nextRunTime)));
    }

    /**
     * True only arms the alarm; false scans first and then arms it.
     */
    public static void startScheduling(Context context, boolean justScheduling) {
        Intent intent = new Intent(context, RunningAppsMeasurementIntentService.class);
        intent.putExtra(EXTRA_SCHEDULE_ONLY, justScheduling);
        context.startService(intent);
    }

    private static PendingIntent createPendingIntent(Context context) {
        Intent nextRunIntent = new Intent(context, RunningAppsMeasurementIntentService.class);
        // The same intent and request code 0 are used every time. FLAG_UPDATE_CURRENT therefore
        // reuses one PendingIntent, and each new alarm replaces the previous one instead of
        // stacking.
        return PendingIntent.getService(context, 0, nextRunIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
