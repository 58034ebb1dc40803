package com.avast.android.batterysaver.scanner.db;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.db.model.ConsumptionMeasuringChange;
import com.avast.android.batterysaver.scanner.db.model.CpuMeasurement;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;
import com.avast.android.batterysaver.util.AlarmCancelTask;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * IntentService that prunes old scanner measurements and then re-arms an RTC alarm so it runs
 * again about every six hours. Intents are handled one at a time on the IntentService worker
 * thread.
 */
public class PowerConsumptionScannerDbCleaningService extends IntentService {

    /**
     * 604,800 seconds. It is subtracted straight from measurement timestamps, so those timestamps
     * are treated as seconds.
     */
    private static final long WEEK_SECONDS = 60 * 60 * 24 * 7;

    /**
     * Six hours is 21,600,000 ms.
     */
    private static final long INTERVAL_MILLIS = 6 * 60 * 60 * 1000;

    /**
     * The minimum number of distinct timestamps that must remain in both the CPU and radio tables
     * before anything is deleted.
     */
    private static final int MIN_TIMESTAMPS_TO_KEEP = 50;

    @Inject
    BatterySaverDbHelper mDatabaseHelper;

    @Inject
    CpuMeasurementDao mCpuMeasurementDao;

    @Inject
    RadioMeasurementDao mRadioMeasurementDao;

    @Inject
    ConsumptionMeasuringChangeDao mConsumptionMeasuringChangeDao;

    private AlarmManager alarmManager;

    public PowerConsumptionScannerDbCleaningService() {
        super("PowerConsumptionScannerDbCleaningService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to happen here because onHandleIntent uses the DAOs and runs only after
        // onCreate.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        LogTags.SCANNER.debug("Cleaning of Power Consumption Scanner DB started.");

        try {
            // The counts and the three deletes share one transaction, so the tables are pruned
            // together or not at all.
            TransactionManager.callInTransaction(mDatabaseHelper.getConnectionSource(), new Callable<Integer>() {
                public Integer call() throws Exception {
                    return deleteOldMeasurements();
                }

                public Integer deleteOldMeasurements()
                        throws Exception {

                    CpuMeasurement lastCpuMeasurement = mCpuMeasurementDao.getLatest();
                    RadioMeasurement lastTxRxMeasurement = mRadioMeasurementDao.getLatest();

                    int cpuMeasurementsDeleted = 0;
                    int rxtxMeasurementsDeleted = 0;
                    int measuringChangesDeleted = 0;

                    // With both tables empty nothing is deleted, but the next run is still
                    // scheduled below.
                    if (lastCpuMeasurement != null || lastTxRxMeasurement != null) {
                        long borderTimestamp;

                        // Calculate the timestamp from which to delete data
                        if (lastCpuMeasurement == null) {
                            borderTimestamp = lastTxRxMeasurement.getTimestamp();
                        } else if (lastTxRxMeasurement == null) {
                            borderTimestamp = lastCpuMeasurement.getTimestamp();
                        } else {
                            borderTimestamp = Math.max(lastCpuMeasurement.getTimestamp(), lastTxRxMeasurement.getTimestamp());
                        }
                        // Example: latest CPU 1,000,000 and latest radio 1,200,000 give a border
                        // of 1,200,000 - 604,800 = 595,200.
                        borderTimestamp -= WEEK_SECONDS;

                        boolean keepGoing;
                        // Each pass moves the border back to the nearest measuring start. Moving
                        // it earlier can only keep more rows, so the loop ends once both tables
                        // reach the floor. It also ends when no earlier start exists, and then
                        // nothing is deleted.
                        do {
                            keepGoing = false;

                            // Find the nearest measuring start timestamp
                            ConsumptionMeasuringChange start = findChangeAtOrBefore(borderTimestamp);
                            if (start != null) {
                                // Snapping to a row with measuring_start set means the cut always
                                // falls on a measuring start.
                                borderTimestamp = start.getTimestamp();

                                // Find out the number of distinct timestamps that would be kept
                                long uniqueCpuTimestamps = countCpuTimestampsSince(borderTimestamp);
                                long uniqueRadioTimestamps = countRadioTimestampsSince(borderTimestamp);

                                // Both tables must reach the floor. For example, 60 CPU and 40
                                // radio timestamps sends the loop back for an earlier start.
                                if (uniqueRadioTimestamps >= MIN_TIMESTAMPS_TO_KEEP && uniqueCpuTimestamps >= MIN_TIMESTAMPS_TO_KEEP) {
                                    // If enough data would remain, delete the older data
                                    cpuMeasurementsDeleted = deleteCpuMeasurementsBefore(borderTimestamp);
                                    rxtxMeasurementsDeleted = deleteRadioMeasurementsBefore(borderTimestamp);
                                    // The start row at the border itself survives, because the
                                    // deletes use a strict less-than.
                                    measuringChangesDeleted = deleteMeasuringChangesBefore(borderTimestamp);
                                } else {
                                    // Loop again with an earlier timestamp
                                    borderTimestamp--;
                                    keepGoing = true;
                                }
                            }
                        } while (keepGoing);


                    }

                    LogTags.SCANNER.debug(String.format(Locale.ENGLISH, "Deleted %d cpu measurements, %d radio measurements and %d measurement changes", cpuMeasurementsDeleted, rxtxMeasurementsDeleted, measuringChangesDeleted));

                    // Measuring-change deletions are not counted. The transaction result is not
                    // used here.
                    return cpuMeasurementsDeleted + rxtxMeasurementsDeleted;
                }
            });
        } catch (SQLException e) {
            // The transaction is rolled back and the run is still rescheduled below.
            LogTags.SCANNER.error(e, "Can't delete old measurements data.");
        }

        // Rescheduling after every run keeps the cycle alive. A run started through start() also
        // arms the alarm.
        scheduleNextRun();
    }

    /**
     * Returns the latest measuring-start row at or before the border, or null when there is none.
     */
    private ConsumptionMeasuringChange findChangeAtOrBefore(long borderTimestamp)
            throws SQLException {
        QueryBuilder<ConsumptionMeasuringChange, Integer> qb3 = mConsumptionMeasuringChangeDao.queryBuilder();
        qb3.where()
                .le("timestamp", borderTimestamp)
                .and()
                .eq("measuring_start", true);
        qb3.orderBy("timestamp", false);

        return qb3.queryForFirst();
    }

    private long countCpuTimestampsSince(long borderTimestamp)
            throws SQLException {
        QueryBuilder<CpuMeasurement, Integer> qb = mCpuMeasurementDao.queryBuilder();
        // COUNT(DISTINCT) makes several rows that share one timestamp count once.
        qb.selectRaw(String.format("COUNT(DISTINCT `%s`)", "timestamp"));
        qb.where()
                .ge("timestamp", borderTimestamp);

        // The single result row holds the count in its first column.
        return Long.parseLong(qb.queryRawFirst()[0]);
    }

    private int deleteCpuMeasurementsBefore(long borderTimestamp)
            throws SQLException {
        DeleteBuilder<CpuMeasurement, Integer> db = mCpuMeasurementDao.deleteBuilder();
        db.where()
                .lt("timestamp", borderTimestamp);
        // Only rows strictly older than the border are deleted. This matches the >= used when
        // counting what is kept.
        return db.delete();
    }

    private long countRadioTimestampsSince(long borderTimestamp)
            throws SQLException {
        QueryBuilder<RadioMeasurement, Integer> qb2 = mRadioMeasurementDao.queryBuilder();
        qb2.selectRaw(String.format("COUNT(DISTINCT `%s`)", "timestamp"));
        qb2.where()
                .ge("timestamp", borderTimestamp);

        return Long.parseLong(qb2.queryRawFirst()[0]);
    }

    private int deleteRadioMeasurementsBefore(long borderTimestamp)
            throws SQLException {
        DeleteBuilder<RadioMeasurement, Integer> db2 = mRadioMeasurementDao.deleteBuilder();
        db2.where()
                .lt("timestamp", borderTimestamp);
        return db2.delete();
    }

    private int deleteMeasuringChangesBefore(long borderTimestamp)
            throws SQLException {
        DeleteBuilder<ConsumptionMeasuringChange, Integer> db3 = mConsumptionMeasuringChangeDao.deleteBuilder();
        db3.where()
                .lt("timestamp", borderTimestamp);
        return db3.delete();
    }

    private void scheduleNextRun() {
        PendingIntent pendingService = createPendingIntent(this);

        long nextTime = System.currentTimeMillis() + INTERVAL_MILLIS;
        // Exact alarm on API 20 and above, plain set otherwise. RTC does not wake the device, so a
        // due run may wait until the device is awake.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC, nextTime, pendingService);
        } else {
            alarmManager.set(AlarmManager.RTC, nextTime, pendingService);
        }

        LogTags.SCANNER.debug("Scheduled next run to: " + DateFormat.getDateTimeInstance().format(new Date(nextTime)));
    }

    /**
     * Runs one clean immediately. Later runs come from the alarm that each run schedules.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PowerConsumptionScannerDbCleaningService.class);
        context.startService(intent);
    }


    /**
     * Uses an equal PendingIntent, so the cancel matches the alarm set by scheduleNextRun.
     */
    public static void cancel(Context context) {
        LogTags.SCANNER.debug("Scheduled cleaning of Power Consumption Scanner DB cancelled.");
        //noinspection unchecked
        new AlarmCancelTask(context, null).execute(createPendingIntent(context));
    }

    /**
     * Same component, request code 0 and no extras, so every call yields a matching PendingIntent.
     * A new alarm replaces the pending one instead of adding a second.
     */
    private static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, PowerConsumptionScannerDbCleaningService.class);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
