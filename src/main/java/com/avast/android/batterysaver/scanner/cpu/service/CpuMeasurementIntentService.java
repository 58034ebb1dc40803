package com.avast.android.batterysaver.scanner.cpu.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.ProcessSnapshot;
import com.avast.android.batterysaver.core.ProcessSource;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementAggregator;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.util.AlarmCancelTask;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class CpuMeasurementIntentService extends IntentService {
    /**
     * Static, so it spans service instances. Nothing here resets it, so the empty-table check
     * happens only on the first intent in the process.
     */
    private static AtomicBoolean sRunning = new AtomicBoolean(false);

    @Inject
    CpuMeasurementAggregator mCpuMeasurementAggregator;

    @Inject
    CpuMeasurementDao mCpuMeasurementDao;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Inject
    ProcessSource mCpuMeasurementProvider;

    public CpuMeasurementIntentService() {
        super("CpuMeasurementIntentService");
        setIntentRedelivery(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        boolean nextRun = false;
        if (intent != null) {
            nextRun = intent.getBooleanExtra("schedule_next", false);
        }
        boolean firstRun = false;
        // firstRun stays false if the table already has rows or the query fails.
        if (sRunning.compareAndSet(false, true)) {
            try {
                firstRun = mCpuMeasurementDao.queryBuilder().queryForFirst() == null;
            } catch (SQLException e) {
                LogTags.APP_CONSUMPTION.warning(e, "Can't check if CPU measurement table is empty.");
            }
        }

        ProcessSnapshot snapshot = mCpuMeasurementProvider.getSnapshot(firstRun);
        mCpuMeasurementAggregator.addSample(snapshot);

        // A first run or a one-shot run starts aggregation right away instead of waiting for the
        // alarm chain.
        if (firstRun || !nextRun) {
            scheduleAggregation();
        }
        if (nextRun) {
            scheduleNextRun();
        } else {
            // A one-shot run refreshes the source instead of scheduling another sample.
            mCpuMeasurementProvider.refresh();
        }
    }

    private void scheduleAggregation() {
        CpuMeasurementAggregatorIntentService.start(this, false);
    }

    private void scheduleNextRun() {
        AlarmManager alarmService = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Receives an absolute RTC time of now plus the count. For example, count 6000 means a
            // sample after 6 s, against 60 s for aggregation.
            alarmService.setExact(AlarmManager.RTC, getIntervalMillis(), createPendingIntent(this));
        } else {
            alarmService.set(AlarmManager.RTC, getIntervalMillis(), createPendingIntent(this));
        }
    }

    public static void start(Context context, boolean scheduleNextRun) {
        Intent intent = new Intent(context, CpuMeasurementIntentService.class);
        intent.putExtra("schedule_next", scheduleNextRun);
        context.startService(intent);
    }

    public static void cancelNextRun(Context context) {
        LogTags.APP_CONSUMPTION.warning("Cancelling next run on alarm. (CpuMeasurementIntentService)");
        new AlarmCancelTask(context, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, createPendingIntent(context));
    }

    /**
     * Request code 0 plus FLAG_UPDATE_CURRENT means each schedule replaces the pending alarm, and
     * cancelNextRun can match it.
     */
    private static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, CpuMeasurementIntentService.class);
        intent.putExtra("schedule_next", true);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private long getIntervalMillis() {
        // Returns an absolute wall-clock time rather than a duration: now plus the settings count,
        // in milliseconds.
        return System.currentTimeMillis() + mSecureSettings.getCpuMeasurementIntervalMillis();
    }
}
