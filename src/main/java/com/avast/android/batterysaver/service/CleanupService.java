package com.avast.android.batterysaver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.CleanerProgressEvent;
import com.avast.android.batterysaver.core.CleanupCleanFinishedEvent;
import com.avast.android.batterysaver.core.CleanupScanCancelledEvent;
import com.avast.android.batterysaver.core.CleanupScanFinishedEvent;
import com.avast.android.batterysaver.core.CleanupScanStartedEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.PackageUtils2;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.service.notification.FileSizeChecker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.cleanercore.CleanerService;
import com.avast.android.cleanercore.SegmentManager;
import com.avast.android.cleanercore.scanner.ScanSizeEstimator;
import com.avast.android.cleanercore.scanner.service.ScannerService;

import javax.inject.Inject;

/**
 * Bound service that scans for junk and cleans it when the estimate counts as large. It reports to
 * at most one attached listener and stops itself when finished.
 */
public final class CleanupService extends Service implements SegmentManager.SegmentListener, ScannerService.Listener {

    @Inject
    EventBus mBus;

    @Inject
    Settings2 mSettings;

    private boolean scanInProgress;

    private CleanupBinder binder;
    private CleanupListener listener;

    /**
     * Once shutdown sets this, a later onCreate skips setup; the binder stays null, so onBind
     * returns null.
     */
    private volatile boolean stopped = false;

    @Override
    public void onCreate() {
        if (!stopped) {
            super.onCreate();

            BatterySaverApplication.fromContext(this).getComponent().inject(this);

            binder = new CleanupBinder();
        }
    }

    private void shutdown() {
        LogTags.CLEANUP.debug("Stopping the service.");
        stopped = true;
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void startJunkScan() {
        if (!PackageUtils2.isPackageInstalled(getApplicationContext(), "com.avast.android.cleaner")) {
            // Calling this pushes the next background check 12 hours out, because scheduleJunkScan
            // cancels pending jobs first.
            CheckCleanupStateJob.scheduleJunkScan();
            // A clean already in progress is joined instead of starting a scan.
            if (CleanerService.isRunning()) {
                startJunkClean();
            } else {
                // The listener is added even when a scan is already running, so this service gets
                // that scan's result.
                CleanerService.addListener((ScannerService.Listener) this);
                if (!CleanerService.isScanning()) {
                    LogTags.CLEANUP.debug("CleanupService: junk scan has started.");
                    CleanerService.resetScanner(getApplicationContext());
                    CleanerService.startScan(getApplicationContext());
                } else {
                    LogTags.CLEANUP.debug("CleanupService: junk scan is running.");
                }
                if (listener != null) {
                    listener.onScanStarted();
                }
            }
        } else {
            LogTags.CLEANUP.debug("CleanupService: Junk scan will not be performed. Avast Cleaner is installed");
        }
    }

    @Override
    public void onProgress(int percentage) {
        LogTags.CLEANUP.debug("CleanupService: scanning in progress.");
        if (listener != null) {
            listener.onScanProgress(percentage);
        }

        // The start event is posted once per scan; onResult resets the flag.
        if (!scanInProgress) {
            scanInProgress = true;
            mBus.post(new CleanupScanStartedEvent());
        }
    }

    @Override
    public void onResult(ScanSizeEstimator result) {
        CleanerService.removeListener((ScannerService.Listener) this);

        long junkSize = result.estimateTotalSize();
        if (listener != null) {
            listener.onScanFinished();
        }

        scanInProgress = false;

        // Only a size FileSizeChecker deems large leads to a clean. Otherwise the service finishes
        // and reports 0 cleaned.
        if (FileSizeChecker.isLargeFile(junkSize)) {
            LogTags.CLEANUP.debug("Junk to clean:" + junkSize);
            startJunkClean();
        } else {
            LogTags.CLEANUP.debug("Nothing to clean.");
            mBus.post(new CleanupScanFinishedEvent(junkSize));
            finishCleanup(0L);
        }
    }

    private void startJunkClean() {
        LogTags.CLEANUP.debug("CleanupService: addCleanerCallbackListener.");
        CleanerService.addListener((SegmentManager.SegmentListener) this);
        // A running clean is joined; onCleanStarted fires only when this service starts it.
        if (!CleanerService.isRunning()) {
            LogTags.CLEANUP.debug("CleanupService: Starting junk clean.");
            CleanerService.startCleaning(getApplicationContext());
            if (listener != null) {
                listener.onCleanStarted();
            }
        }
    }

    @Override
    public void onSegmentAdded(CleanerProgressEvent event) {
        LogTags.CLEANUP.debug("CleanupService: cleaning in progress.");
        if (listener != null) {
            // Converts remaining to done, e.g. 30 remaining reports 70.
            listener.onCleanProgress(new ClampedPercent(100 - event.getRemainingPercent()).getPercent());
        }
    }

    /**
     * Removal of a segment is treated as the end of cleaning.
     */
    @Override
    public void onSegmentRemoved(CleanerProgressEvent event) {
        LogTags.CLEANUP.debug("Junk to cleaned:" + event.getCleanedSize());
        CleanerService.removeListener((SegmentManager.SegmentListener) this);
        mBus.post(new CleanupCleanFinishedEvent());
        finishCleanup(event.getCleanedSize());
    }

    private void finishCleanup(long junkSize) {
        if (listener != null) {
            listener.onCleanFinished(junkSize);
        }
        // The finally block ensures shutdown and release of the listener even if removing a
        // callback throws.
        try {
            CleanerService.removeListener((SegmentManager.SegmentListener) this);
            CleanerService.removeListener((ScannerService.Listener) this);
        } finally {
            shutdown();
            listener = null;
        }
    }

    public interface CleanupListener {
        void onScanStarted();

        void onScanProgress(int percentage);

        void onScanFinished();

        void onCleanStarted();

        void onCleanProgress(int percentage);

        void onCleanFinished(long junkSize);
    }

    public class CleanupBinder extends Binder {
        /**
         * Attaching both stores the listener and starts the scan. Attaching again replaces the
         * listener and runs startJunkScan again.
         */
        public void attachListener(CleanupListener listener) {
            CleanupService.this.listener = listener;
            CleanupService.this.startJunkScan();
        }

        public void stopCleanup() {
            CleanerService.removeListener((SegmentManager.SegmentListener) CleanupService.this);
            CleanerService.removeListener((ScannerService.Listener) CleanupService.this);
            CleanupService.this.shutdown();
            // Lets KeepAliveService clear its scanning flag.
            CleanupService.this.mBus.post(new CleanupScanCancelledEvent());
        }
    }

}
