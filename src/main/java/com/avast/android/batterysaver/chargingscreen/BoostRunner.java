package com.avast.android.batterysaver.chargingscreen;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.AppRatingsMessage;
import com.avast.android.batterysaver.core.AppsStoppedEvent;
import com.avast.android.batterysaver.core.LifecycleDispatcher;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.stats.dao.StatDao;
import com.avast.android.batterysaver.stats.model.Stat;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

/**
 * Stops the background processes of the rated running apps. Afterwards it stores a stat and tracks
 * an event describing what was stopped.
 */
public class BoostRunner {

    private final Context context;
    private final RunningAppRatingsManager runningApps;
    private final LifecycleDispatcher lifecycleDispatcher;
    private final BurgerEventTracker reportSink;
    private final StatDao statsDao;

    @Inject
    public BoostRunner(Context context, RunningAppRatingsManager runningApps, LifecycleDispatcher lifecycleDispatcher,
                       StatDao statsDao, BurgerEventTracker reportSink) {
        this.context = context;
        this.runningApps = runningApps;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.statsDao = statsDao;
        this.reportSink = reportSink;
    }

    public void boost() {
        // Does nothing while lifecycleDispatcher reports active. dispatchStart() below is what begins a
        // run.
        if (lifecycleDispatcher.isActive()) {
            return;
        }

        final List<AppRating> ratings = runningApps.getRatings();
        // With no ratings, nothing is dispatched, killed, stored or tracked.
        if (!ratings.isEmpty()) {
            final StoppableApp[] apps = StoppableApp.fromRatings(ratings);
            lifecycleDispatcher.dispatchStart();
            // The listener runs on the main thread from onPostExecute, after every app in the
            // array has been processed.
            KillAppsTask task = new KillAppsTask(context, apps, new KillAppsTask.OnKillFinishedListener() {
                @Override
                public void onKillFinished() {
                    recordAndReport(apps);
                    lifecycleDispatcher.dispatchPause();
                    runningApps.recordScan();
                }
            });
            task.execute();
        }
    }

    private AppsStoppedEvent buildReport(StoppableApp[] apps) {
        AppRatingsMessage.Builder totals = AppRatingsMessage.newBuilder();
        int totalConsumption = 0;
        int totalTime = 0;
        for (StoppableApp app : apps) {   // for each stopped application
            // Consumption is scaled by 10000 and rounded to an int. For example, 0.01234 becomes
            // 123.
            int consumption = Math.round(app.getPercentage() * 10000);
            int timeToDrain = 0;
            if (app.hasEstimatedSaveTime()) {
                // Divided by 1000 and rounded, so 2500 becomes 3 because 2.5 rounds up. Apps
                // without a time to drain count as 0.
                timeToDrain = Math.round(app.getEstimatedSaveTime() / 1000f);
            }
            AppRatingsMessage.AppRating.Builder entry = AppRatingsMessage.AppRating.newBuilder();
            entry.setPackageName(app.getPackageName()).setBasisPointDrained(consumption).setSecondsSaved(timeToDrain);
            totals.addApp(entry.build());
            totalConsumption += consumption;
            totalTime += timeToDrain;
        }
        totals.setLifeAddedTotal(totalTime).setConsumedTotal(totalConsumption)
                .setTimestamp(System.currentTimeMillis());

        return new AppsStoppedEvent(totals, null);
    }

    /**
     * Only a non-null, non-empty array writes a stat and tracks an event. dispatchPause() runs in
     * either case.
     */
    private void recordAndReport(StoppableApp[] apps) {
        if (apps != null && apps.length > 0) {    // if anything was stopped

            // record stat
            long consumption = 0;
            for (StoppableApp app : apps) {
                // The stat stores the sum of the raw getTimeToDrain() values, unscaled.
                consumption += app.getEstimatedSaveTime();
            }
            Stat stat = new Stat(System.currentTimeMillis(), apps.length, consumption);
            try {
                statsDao.create(stat);
            } catch (SQLException e) {
                LogTags.KILL.warning(e, "Can't write stat.");
            }

            // prepare event for tracking
            AppsStoppedEvent event = buildReport(apps);
            LogTags.BURGER.debug(event.toString());

            reportSink.track(event);
        }

        // finish booster
        lifecycleDispatcher.dispatchPause();
    }

    /**
     * Calls killBackgroundProcesses for each package on a worker thread. That platform call needs
     * the KILL_BACKGROUND_PROCESSES permission.
     */
    private static class KillAppsTask extends AsyncTask<Void, Void, Void> {

        private final OnKillFinishedListener listener;
        private final ActivityManager activityManager;
        private final StoppableApp[] apps;

        public interface OnKillFinishedListener {

            void onKillFinished();

        }

        public KillAppsTask(Context context, StoppableApp[] apps,
                            OnKillFinishedListener listener) {
            this.listener = listener;
            this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            this.apps = apps;
        }

        @Override
        protected Void doInBackground(Void... params) {
            for (StoppableApp app : apps) {
                LogTags.KILL.debug("Killing " + app.getPackageName());
                activityManager.killBackgroundProcesses(app.getPackageName());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (listener != null) {
                listener.onKillFinished();
            }
        }
    }
}
