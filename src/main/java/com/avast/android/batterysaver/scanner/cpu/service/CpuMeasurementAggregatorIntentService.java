package com.avast.android.batterysaver.scanner.cpu.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.UsageRecord;
import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementAggregator;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.CpuMeasurement;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.util.AlarmCancelTask;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class CpuMeasurementAggregatorIntentService extends IntentService {

    @Inject
    CpuMeasurementAggregator mCpuMeasurementAggregator;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Inject
    BatterySaverDbHelper mDatabaseHelper;

    @Inject
    AppInfoDao mAppInfoDao;

    @Inject
    CpuMeasurementDao mCpuMeasurementDao;

    public CpuMeasurementAggregatorIntentService() {
        super("CpuMeasurementAggregatorIntentService");
        // If the process dies during onHandleIntent, the intent is delivered again.
        setIntentRedelivery(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields must be injected before onHandleIntent uses them.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        boolean nextRun = false;
        // A null intent is treated as a one-shot run with no next run scheduled.
        if (intent != null) {
            nextRun = intent.getBooleanExtra("schedule_next", false);
        }

        // getMeasurements empties the aggregator, so a record whose save fails is not retried.
        for (UsageRecord record : mCpuMeasurementAggregator.getMeasurements()) {
            saveMeasurement(record);
        }

        if (nextRun) {
            scheduleNextRun();
        }
    }

    private void saveMeasurement(final UsageRecord record) {
        try {
            // One transaction per record. A SQLException is logged and the remaining records are
            // still saved.
            TransactionManager.callInTransaction(mDatabaseHelper.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    final AppInfo.AppType appType = record.isAndroidApp() ? AppInfo.AppType.ANDROID_APP : AppInfo.AppType.SYSTEM_PROCESS;
                    AppInfo appInfo = mAppInfoDao.findOrCreate(record.getPackageName(), appType);
                    storeMeasurement(appInfo, record);
                    return null;
                }
            });
        } catch (SQLException e) {
            LogTags.APP_CONSUMPTION.warning(e, "Can't write cpu measurement.");
        }
    }

    private void storeMeasurement(AppInfo appInfo, UsageRecord record) throws SQLException {
        CpuMeasurement measurement = new CpuMeasurement(
                record.getTimestamp(),
                appInfo,
                record.getTotalTime(),
                record.getCpuTime(),
                0,
                record.getCpuForegroundTime()
        );
        mCpuMeasurementDao.create(measurement);
    }

    private void scheduleNextRun() {
        LogTags.APP_CONSUMPTION.warning("Scheduling next run on alarm.");
        AlarmManager alarmService = (AlarmManager) getSystemService(ALARM_SERVICE);
        // setExact is used only above API 19. RTC alarms do not wake the device.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            alarmService.setExact(AlarmManager.RTC, getNextRunTime(), createPendingIntent(this));
        } else {
            alarmService.set(AlarmManager.RTC, getNextRunTime(), createPendingIntent(this));
        }
    }

    /**
     * With false the service runs once. With true it keeps rescheduling itself through the alarm.
     */
    public static void start(Context context, boolean scheduleNextRun) {
        Intent intent = new Intent(context, CpuMeasurementAggregatorIntentService.class);
        intent.putExtra("schedule_next", scheduleNextRun);
        context.startService(intent);
    }

    public static void cancelNextRun(Context context) {
        LogTags.APP_CONSUMPTION.warning("Cancelling next run on alarm. (CpuMeasurementAggregatorIntentService)");
        new AlarmCancelTask(context, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, createPendingIntent(context));
    }

    /**
     * Request code 0 plus FLAG_UPDATE_CURRENT gives one shared PendingIntent. A new alarm replaces
     * the old one, and cancelNextRun matches it.
     */
    private static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, CpuMeasurementAggregatorIntentService.class);
        // Always true, so every alarm-triggered run schedules the next one.
        intent.putExtra("schedule_next", true);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private long getNextRunTime() {
        return System.currentTimeMillis() + getIntervalMillis();
    }

    private int getIntervalMillis() {
        // Ten times the settings count. For example, a count of 6000 gives 60000 ms, which is one
        // minute. The int overflows once the count exceeds 214748364.
        return mSecureSettings.getCpuMeasurementIntervalMillis() * 10;
    }
}
