package com.avast.android.batterysaver.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import javax.inject.Inject;

/**
 * Writes the current time to BatteryStatsSettings on start, then every getLastRunSaveInterval milliseconds,
 * and again on destroy and on task removal.
 */
public class LastRunUpdaterService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, LastRunUpdaterService.class));
    }

    @Inject BatteryStatsSettings mSecureSettings;

    /**
     * Bound to the looper of the creating thread; Service callbacks run on the main thread.
     */
    private final Handler handler = new Handler();

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            recordLastRun();
            scheduleNextRun();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command posts its own delayed run; nothing here removes earlier ones.
        recordLastRun();
        scheduleNextRun();
        return START_STICKY;
    }

    private void recordLastRun() {
        mSecureSettings.setLastRunTime(System.currentTimeMillis());
    }

    private void scheduleNextRun() {
        handler.postDelayed(updateTask, mSecureSettings.getLastRunSaveInterval());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Recorded before super so the time is saved as the service goes away.
        handler.removeCallbacks(updateTask);
        recordLastRun();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        recordLastRun();
        super.onTaskRemoved(rootIntent);
    }
}
