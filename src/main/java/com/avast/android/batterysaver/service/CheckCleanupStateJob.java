package com.avast.android.batterysaver.service;

import android.content.Context;
import android.support.annotation.NonNull;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.CleanupScanFinishedEvent;
import com.avast.android.batterysaver.core.CleanupScanStartedEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.cleanercore.scanner.ScanSizeEstimator;
import com.avast.android.cleanercore.scanner.service.ScannerService;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Job that decides whether a background junk scan is still wanted, records each outcome in
 * DevSettings, and reschedules itself. Every job it schedules uses the simple class name as its
 * tag.
 */
public class CheckCleanupStateJob extends Job {

    private static final long PERIODIC_INTERVAL = TimeUnit.HOURS.toMillis(12);
    private static final long DELAYED_INTERVAL = TimeUnit.HOURS.toMillis(1);

    @Inject
    EventBus mBus;

    @Inject
    DevSettings mDevSettings;

    @Inject
    Settings2 mSettings;

    @Override
    @NonNull
    protected Result onRunJob(@NonNull Params params) {
        Context context = getContext();

        // Every injected field stays null until this line runs, so nothing may read them earlier
        // in the method.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        // A disabled junk notification or an installed cleaner app ends the chain. Pending jobs
        // are cancelled, and nothing runs again until a schedule method is called.
        if (!mSettings.isJunkDataNotificationEnabled()) {
            cancelScheduledJobs();
            mDevSettings.recordScanTime(System.currentTimeMillis(), DevSettings.ScanType.NOTIFICATION_DISABLED);
            return Result.SUCCESS;
        } else if (PackageUtils.isAppOrDebugInstalled(context, "com.avast.android.cleaner")) {
            cancelScheduledJobs();
            mDevSettings.recordScanTime(System.currentTimeMillis(), DevSettings.ScanType.CLEANUP_INSTALLED);
            return Result.SUCCESS;
        } else {
            // A run carrying this flag only installs the periodic job and does not scan.
            if (params.getExtras().getBoolean("schedule_periodic_updates", false)) {
                schedulePeriodicScan();
                return Result.SUCCESS;
            }

            if (PermissionChecker2.hasAllPermissions(getContext(), AppPermission.CLEANUP)) {
                if (runJunkScan()) {
                    mDevSettings.recordScanTime(System.currentTimeMillis(), DevSettings.ScanType.SCAN_SUCCESS);
                } else {
                    mDevSettings.recordScanTime(System.currentTimeMillis(), DevSettings.ScanType.SCAN_FAIL);
                }
            } else {
                // -1 means no size is known; KeepAliveService turns it into a null junk size.
                mBus.post(new CleanupScanFinishedEvent(-1L));
                mDevSettings.recordScanTime(System.currentTimeMillis(), DevSettings.ScanType.MISSING_PERMISSION);
            }


            // The delayed run chains into scheduleJunkScan, which sets up the periodic job 12
            // hours later.
            if (params.getExtras().getBoolean("schedule_periodic_updates_delayed", false)) {
                scheduleJunkScan();
            }
            return Result.SUCCESS;
        }
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED")
    private boolean runJunkScan() {
        // The semaphore starts with zero permits, so the wait below lasts until onResult releases
        // one or 10 minutes pass.
        final Semaphore semaphore = new Semaphore(0);

        ScannerService.Listener listener = new ScannerService.Listener() {

            // The start event is posted at most once per scan, on the first progress callback.
            boolean notified = false;

            @Override
            public void onProgress(int percentage) {
                if (!notified) {
                    notified = true;
                    mBus.post(new CleanupScanStartedEvent());
                }
            }

            @Override
            public void onResult(ScanSizeEstimator result) {
                long junkSize = result.estimateTotalSize();
                LogTags.COMMON.debug("Junk scan complete. Junk size = " + junkSize + " bytes");
                semaphore.release();
                mBus.post(new CleanupScanFinishedEvent(junkSize));
            }
        };

        ScannerService.addListener(listener);

        // A scan already running elsewhere is not waited on; this run reports SCAN_FAIL.
        if (ScannerService.createScanner(getContext()).isScanning()) {
            return false;
        }

        ScannerService.start(getContext());
        try {
            try {
                // wait for the scan to finish
                semaphore.tryAcquire(10, TimeUnit.MINUTES);
                return true;
            } catch (InterruptedException e) {
                LogTags.COMMON.debug(e, "Waiting for CleanupService result failed.");
                return false;
            }
        } finally {
            // Runs whether the wait ends normally or by interruption.
            ScannerService.removeListener(listener);
        }
    }

    private static void schedulePeriodicScan() {
        // Cancelling first leaves at most one job under this tag.
        cancelScheduledJobs();
        LogTags.CLEANUP.debug("Scheduling next periodic junk scan");

        new JobRequest.Builder(CheckCleanupStateJob.class.getSimpleName())
                .setPeriodic(PERIODIC_INTERVAL)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    /**
     * One-shot job after 12 hours whose run carries "schedule_periodic_updates", so that run
     * installs the periodic job.
     */
    public static void scheduleJunkScan() {
        cancelScheduledJobs();
        LogTags.CLEANUP.debug("Scheduling next junk scan");

        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putBoolean("schedule_periodic_updates", true);

        new JobRequest.Builder(CheckCleanupStateJob.class.getSimpleName())
                .setExtras(extras)
                .setExact(PERIODIC_INTERVAL)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    /**
     * The run scans once and then calls scheduleJunkScan.
     */
    public static void scheduleDelayedScan() {
        cancelScheduledJobs();

        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putBoolean("schedule_periodic_updates_delayed", true);

        new JobRequest.Builder(CheckCleanupStateJob.class.getSimpleName())
                .setExtras(extras)
                .setExact(DELAYED_INTERVAL)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    /**
     * Removes every job under this tag, which all three schedule methods share.
     */
    private static void cancelScheduledJobs() {
        JobManager.instance().cancelAllForTag(CheckCleanupStateJob.class.getSimpleName());
    }
}
