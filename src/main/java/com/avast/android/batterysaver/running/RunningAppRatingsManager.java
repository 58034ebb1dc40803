package com.avast.android.batterysaver.running;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.RunningAppsUpdatedEvent;
import com.avast.android.batterysaver.core.ScreenOffEvent2;
import com.avast.android.batterysaver.core.ScreenOnEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.DevSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holder of latest cached app ratings that automatically refreshes itself when needed. This is NOT thread safe
 * and all its methods should be called from the main thread.
 */
@Singleton
public class RunningAppRatingsManager {
    /**
     * Also used as the minimum uptime in shouldEvaluate.
     */
    public static final long CACHE_DURATION_MS = TimeUnit.MINUTES.toMillis(10);
    /**
     * While started, a refresh repeats every minute.
     */
    private static final long RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Bound to the looper of the thread that builds this singleton, so that must be the main
     * thread.
     */
    private final Handler handler = new Handler();

    private final Context context;
    private final EventBus bus;
    private final CpuMeasurementDao cpuMeasurementDao;
    private final RadioMeasurementDao radioMeasurementDao;
    private final IgnoredAppDao ignoredApps;
    private final BatteryStatsSettings batterySettings;
    private final DevSettings appSettings;
    private boolean screenOn;

    private boolean started;
    private NotifyingDao.Listener dbListener;

    private RunningAppRatingsLoadTask ratingsTask;
    private long lastEvaluationTime = -1;

    private List<AppRating> ratings = new ArrayList<>();

    @Inject
    public RunningAppRatingsManager(
            Context context,
            EventBus bus,
            CpuMeasurementDao cpuMeasurementDao,
            RadioMeasurementDao radioMeasurementDao,
            IgnoredAppDao ignoredApps,
            BatteryStatsSettings batterySettings,
            DevSettings appSettings)
    {
        this.context = context;
        this.bus = bus;
        this.cpuMeasurementDao = cpuMeasurementDao;
        this.radioMeasurementDao = radioMeasurementDao;
        this.ignoredApps = ignoredApps;
        // Read once here. After that, the screen events keep it current.
        this.screenOn = isScreenOn(context);
        this.batterySettings = batterySettings;
        this.appSettings = appSettings;
    }

    private boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // isInteractive exists from API 20; older versions use the deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return pm.isInteractive();
        } else {
            //noinspection deprecation
            return pm.isScreenOn();
        }
    }

    public boolean start() {
        // Starts only while the screen is on. A repeat call while started does nothing and returns
        // false.
        if (!started && screenOn) {
            started = true;
            registerDbListeners();

            // Drops any pending delayed run before running now, so at most one run is ever queued.
            handler.removeCallbacks(refreshTask);
            refreshTask.run();
            return true;
        }

        return false;
    }

    /**
     * Safe to call repeatedly. A load already running is not cancelled; its callback still updates
     * ratings and posts, but it does not reschedule.
     */
    public void stop() {
        started = false;
        handler.removeCallbacks(refreshTask);
        unregisterDbListeners();
    }

    /**
     * Request a refresh to happen.
     *
     * @return True if a refresh is possible.
     */
    public boolean refresh() {
        if (started && screenOn) {
            handler.removeCallbacks(refreshTask);
            refreshTask.run();
            return true;
        }

        return false;
    }

    /**
     * Schedule a refresh at some future time.
     *
     * @return True if the refresh was scheduled.
     */
    private boolean scheduleRefresh() {
        if (started && screenOn) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, RETRY_DELAY_MS);
            return true;
        }

        return false;
    }

    @Subscribe
    public void onScreenOn(ScreenOnEvent event) {
        screenOn = true;
        start();
    }

    @Subscribe
    public void onScreenOff(ScreenOffEvent2 event) {
        screenOn = false;
        stop();
    }

    /**
     * Registers the listeners only while the screen is on.
     */
    private void registerDbListeners() {
        // Guard so the listener is registered once per start.
        if (dbListener == null) {
            dbListener = new NotifyingDao.Listener() {
                @Override
                public void onUpdated(int count) {
                    refresh();
                }

                @Override
                public void onDeleted(int count) {
                    refresh();
                }

                @Override
                public void onCreated(int count) {
                    refresh();
                }
            };

            cpuMeasurementDao.addListener(dbListener);
            radioMeasurementDao.addListener(dbListener);
            ignoredApps.addListener(dbListener);
        }
    }

    /**
     * Un-registers the listeners when screen is off.
     */
    private void unregisterDbListeners() {
        if (dbListener != null) {
            cpuMeasurementDao.removeListener(dbListener);
            radioMeasurementDao.removeListener(dbListener);
            ignoredApps.removeListener(dbListener);

            // Cleared so the next start registers a new listener.
            dbListener = null;
        }
    }

    /**
     * Records a scan into saved settings.
     */
    public void recordScan() {
        batterySettings.setNoAppsRunningPeriodStartTime(System.currentTimeMillis());
        refresh();
    }

    /**
     * False when evaluation is disabled, or when uptime is under ten minutes and the last active
     * time predates boot. Otherwise it depends on cache freshness.
     */
    public boolean shouldEvaluate() {
        if (!appSettings.isNoAppsRunningPeriodEnabled()) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long previousActive = batterySettings.getNoAppsRunningPeriodStartTime();
        long timeSinceBoot = SystemClock.elapsedRealtime();

        if (timeSinceBoot >= CACHE_DURATION_MS || timeSinceBoot >= currentTime - previousActive) {
            // uptime long enough or the last scan happened since boot
        } else {
            // no can do
            return false;
        }

        // Within 30 seconds of the stored time, that stored time stays the reference. For example,
        // stored 0 and now 20 s checks freshness at 0.
        if (lastEvaluationTime != -1 && currentTime - lastEvaluationTime < TimeUnit.SECONDS.toMillis(30)) {
            return isCacheFresh(lastEvaluationTime);
        }

        // first evaluation or more than 30 seconds since the last one,
        // so we're resetting the time and check the cache
        lastEvaluationTime = currentTime;

        return isCacheFresh(currentTime);
    }

    /**
     * Returns the live reference. It starts empty and is replaced whole on each load.
     */
    public List<AppRating> getRatings() {
        return ratings;
    }

    private boolean isCacheFresh(long currentTime) {
        long previousElapsed = batterySettings.getNoAppsRunningPeriodStartTime();

        // A value of -1 means nothing is saved and counts as not fresh.
        if (previousElapsed != -1) {
            long duration = currentTime - previousElapsed;
            return duration < CACHE_DURATION_MS;
        }

        return false;
    }

    /**
     * Skips a new load only while one is RUNNING. A pending or finished task is replaced.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (ratingsTask == null || ratingsTask.getStatus() != AsyncTask.Status.RUNNING) {
                ratingsTask = new RunningAppRatingsLoadTask(context, new RunningAppRatingsLoadTask.Callback() {
                    @Override
                    public void onRatingsLoaded(List<AppRating> result) {
                        ratings = result;
                        // The one-minute delay restarts from delivery time.
                        bus.post(new RunningAppsUpdatedEvent(result, shouldEvaluate()));
                        scheduleRefresh();
                    }
                });
                // The thread pool lets this load run beside other AsyncTasks instead of queuing
                // behind them.
                ratingsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            // Always re-arms the one-minute timer, even with a load in flight. It does nothing
            // after stop or while the screen is off.
            scheduleRefresh();
        }
    };
}
