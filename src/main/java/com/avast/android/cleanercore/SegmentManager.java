package com.avast.android.cleanercore;

import android.content.pm.IPackageDataObserver;
import android.os.RemoteException;

import com.avast.android.batterysaver.core.ApkInfoProvider;
import com.avast.android.batterysaver.core.AppItem;
import com.avast.android.batterysaver.core.Cacheable;
import com.avast.android.batterysaver.core.CleanerProgressEvent;
import com.avast.android.batterysaver.core.DeviceStorageManager;
import com.avast.android.batterysaver.core.LargeFileCollector;
import com.avast.android.batterysaver.core.PendingItemGroup;
import com.avast.android.cleanercore.queue.CleanItemsQueue;
import com.avast.android.cleanercore.queue.ItemCleaner;
import com.avast.android.cleanercore.scanner.Scanner;
import com.avast.android.cleanercore.scanner.ScanSizeEstimator;

import eu.inmite.android.fw.DebugLog;
import eu.inmite.android.fw.ServiceLocator;

import java.io.File;

public class SegmentManager {

    private final CleanerProgressEvent results = new CleanerProgressEvent();

    private final CleanItemsQueue<Cacheable> queue = new CleanItemsQueue<Cacheable>();

    private SegmentListener listener;

    private Scanner scanner;

    public SegmentManager(Scanner scanner) {
        this.scanner = scanner;
    }

    public void setListener(SegmentListener listener) {
        this.listener = listener;
    }

    public interface SegmentListener {

        void onSegmentAdded(CleanerProgressEvent progress);

        void onSegmentRemoved(CleanerProgressEvent progress);
    }

    public void run() {
        final CleanItemsQueue<Cacheable> cleanQueue = getQueue();
        // System caches are only cleared in this path. Pending apps' cache dirs are moved aside
        // before and restored once the clear reports completion.
        if (scanner.isGroupDisabled(LargeFileCollector.class) && LargeFileCollector.isLegacyAndroid()) {
            DebugLog.debug("JunkClean - delete system caches");
            moveCacheDirs(false);
            ServiceLocator.getService(DeviceStorageManager.class).clearAppsCache(new IPackageDataObserver.Stub() {
                @Override
                public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                    moveCacheDirs(true);
                }
            });
        }
        cleanQueue.process(new ItemCleaner() {

            @Override
            public void process(Cacheable item) {
                DebugLog.verbose("Junk delete... " + item.getPath() + " (" + item.getTotalSize() + "B)");
                // Reported before the item is deleted, as the queue's total size at that point.
                reportResults(cleanQueue.getTotalSize());

                super.process(item);
                // Marked excluded once cleaned.
                item.setExcluded(true);
            }
        });
        // The last progress reports 0; onSegmentRemoved then gets the shared results object rather
        // than a copy.
        reportResults(0);
        if (listener != null) {
            listener.onSegmentRemoved(results);
        }
    }

    public CleanItemsQueue<Cacheable> getQueue() {
        refreshQueue();
        return queue;
    }

    private void refreshQueue() {
        // Filled only while empty, so repeated getQueue() calls add no duplicates. Order follows
        // PRIORITY_GROUPS; items with flag 4 are left out.
        if (queue.isEmpty()) {
            for (Class type : ScanSizeEstimator.PRIORITY_GROUPS) {
                for (Cacheable item : scanner.getGroup(type).getChildren()) {
                    if (item.hasAllFlags(4)) {
                        continue;
                    }
                    queue.add(item);
                }

            }

            results.setTotalSize(queue.getTotalSize());
            reportResults(queue.getTotalSize());
        }
    }

    public void reportResults(long currentSize) {
        results.setFreedSize(currentSize);
        if (listener != null) {
            // Listeners get a new event per call, not the shared results object.
            listener.onSegmentAdded(new CleanerProgressEvent(results.getFreedSize(), results.getFileCount()));
        }
    }

    private void moveCacheDirs(boolean restore) {
        // For every pending app with a cache dir, its APK info is removed and the dir renamed to a
        // sibling "cache-keep", or back when restoring. The rename results are not checked.
        for (AppItem packageStats : scanner.getGroup(PendingItemGroup.class).getChildren()) {
            if (packageStats.getCacheDir() != null) {
                ServiceLocator.getService(ApkInfoProvider.class).removeApk(packageStats.getPackageName());
                File cacheDir = new File(packageStats.getCacheDir().getPath());
                File tmpDir = new File(cacheDir.getParentFile(), "cache-keep");
                if (restore) {
                    tmpDir.renameTo(cacheDir);
                } else {
                    cacheDir.renameTo(tmpDir);
                }
            }
        }
    }

}
