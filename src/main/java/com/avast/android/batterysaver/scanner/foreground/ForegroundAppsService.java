package com.avast.android.batterysaver.scanner.foreground;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.util.ForegroundUtil;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Service that periodically obtains info about running, foreground apps from {@link ForegroundUtil} and sends them the particular ForegroundApps
 * implementations, which store the list and provide it to interested parties.
 * This service should be started/stopped as necessary to conserve battery (e.g. run only if Saver is enabled and device screen is on).
 */
public class ForegroundAppsService extends Service {

    @Inject @Named("app_type_messenger") ForegroundApps mMessengers;
    @Inject @Named("app_type_music_streamer") ForegroundApps mMusicStreamers;
    @Inject @Named("app_type_all") ForegroundApps mAllApps;

    @Inject
    ForegroundUtil mForegroundUtil;

    private UpdateThread updateThread;
    private ForegroundAppsServiceBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the binder exists, because updateForegroundApps uses the injected
        // fields.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        binder = new ForegroundAppsServiceBinder();
    }

    @Override
    public void onDestroy() {
        // Signals the thread to stop. It may still finish its current pass after the service is
        // destroyed.
        stopUpdateThread();
        super.onDestroy();
    }

    private void stopUpdateThread() {
        if (updateThread != null) {
            updateThread.requestStop();
            // requestStop doesn't wait for the thread. Clearing the field lets a new thread start
            // while the old one winds down.
            updateThread = null;
        }
    }

    private void startUpdateThread() {
        if (updateThread == null) {
            // A Thread can't be restarted, so every start after a stop creates a fresh one.
            updateThread = new UpdateThread();
            updateThread.start();
        }
    }

    //update foreground app list on demand
    private void refreshApps() {
        updateForegroundApps();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Synchronized so an on-demand refresh and a periodic pass don't interleave. All three
     * recorders get the same timestamp within one pass.
     */
    private synchronized void updateForegroundApps() {
        long currentTime = System.currentTimeMillis();
        for(String pkg : mForegroundUtil.getForegroundPackages()) {
            mAllApps.recordAppUsage(pkg, currentTime);
            mMessengers.recordAppUsage(pkg, currentTime);
            mMusicStreamers.recordAppUsage(pkg, currentTime);
        }
    }

    public class ForegroundAppsServiceBinder extends Binder {
        void startUpdates() {
            startUpdateThread();
        }

        void stopUpdates() { stopUpdateThread(); }

        void refreshApps() { ForegroundAppsService.this.refreshApps(); }
    }

    private class UpdateThread extends Thread {

        private boolean stopRequested = false;
        private Object lock = new Object();

        private UpdateThread() {
            super("foreground_apps_update_thread");
        }

        /**
         * The flag is set before notify, so the woken thread exits at the loop check instead of
         * waiting another 5000 ms.
         */
        void requestStop() {
            this.stopRequested = true;
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void run() {
            super.run();
            while (!stopRequested) {
                updateForegroundApps();
                synchronized (lock) {
                    try {
                        // One pass, then a wait of up to 5000 ms, so passes come about every 5 s
                        // plus the time the update takes.
                        lock.wait(5000);
                    } catch (InterruptedException e) {
                        Alfs.appConsumption.logException(e, "Thread \"" + this.getName() + "\" was interrupted.");
                        // An interrupt ends the thread for good. Updates resume only when a new
                        // thread is started.
                        return;
                    }
                }
            }
        }
    }
}
