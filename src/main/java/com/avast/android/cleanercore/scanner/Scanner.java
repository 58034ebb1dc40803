package com.avast.android.cleanercore.scanner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import com.avast.android.batterysaver.core.ApkInfoProvider;
import com.avast.android.batterysaver.core.AbstractScanGroup;
import com.avast.android.batterysaver.core.AbstractTreeGroup;
import com.avast.android.batterysaver.core.AppItem;
import com.avast.android.batterysaver.core.Cacheable;
import com.avast.android.batterysaver.core.DeviceStorageManager;
import com.avast.android.batterysaver.core.DirectoryDb;
import com.avast.android.batterysaver.core.DirectoryDbUpdater;
import com.avast.android.batterysaver.core.DirectoryNode;
import com.avast.android.batterysaver.core.FileFactories;
import com.avast.android.batterysaver.core.ItemFilter;
import com.avast.android.batterysaver.core.NeverMatchingFilter;
import com.avast.android.batterysaver.core.ScanTimeEvent;
import com.avast.android.batterysaver.core.ScannerCacheDb;
import com.avast.android.batterysaver.core.ScannerTracker;
import com.avast.android.batterysaver.core.StorageModel;
import com.avast.android.batterysaver.core.StorageProvider;
import com.avast.android.batterysaver.core.StorageRecognizer;
import com.avast.android.batterysaver.core.ThumbnailsGroup;
import com.avast.android.cleanercore.exception.CleanerCoreException;
import com.avast.android.cleanercore.internal.cachedb.model.AppJunkCache;

import eu.inmite.android.fw.DebugLog;
import eu.inmite.android.fw.ServiceLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Scans installed apps and external storage folders, sorts what it finds into scan groups and
 * reports progress to listeners. A cancel() makes the running quick scan reset and start over.
 */
public class Scanner implements StorageProvider {

    private static Context appContext;

    private Map<Class<? extends AbstractScanGroup>, AbstractScanGroup> groupsByType = new HashMap<Class<? extends AbstractScanGroup>, AbstractScanGroup>();
    private StorageRecognizer groupRunner;
    private StorageModel folderDatabase;

    private CharSequence currentItemName;
    private float progress;
    /**
     * These flags are written by the scan thread and read from other threads through isScanning()
     * and isQuickScanFinished().
     */
    private volatile boolean scanDone = false;
    private volatile boolean quickScanDone = false;
    private volatile boolean scanRunning = false;
    private final Object scanLock = new Object();
    private Set<ScanListener> listeners;

    private boolean quickMode;
    /**
     * Progress weights are shares of 100. One quick pass adds 0.85 for all apps, 0.05 for fixed
     * folders and 0.1 for the root folder, which is 1.0 in total. overheadWeight can push the sum
     * past 100, so notifyProgress clamps it.
     */
    private static float folderScanWeight = 0.1f;
    private static float fixedFoldersWeight = 0.05f;
    private static float overheadWeight = 0.2f;
    private static float appsWeight = 0.85f;

    private boolean cacheEnabled;
    private boolean dbUpdated;
    private boolean interruptRequested = false;
    private static Thread scanThread;
    private ApkInfoProvider installedAppsProvider;
    private File storageRoot;

    private long scanStartTime;
    private long lastScanTime;
    private long lastFreeSpace;
    private final long bigJunkCutoff;
    private final long bigJunkThreshold;

    /**
     * Creates a new instance of the Scanner.
     *
     * @param context     The context used by scanner internally.
     * @param cacheEnable The flag that determines whether the folder database
     *                    gets updated before the scan.
     */
    public Scanner(Context context, boolean cacheEnable) {
        // A concurrent set lets listeners be added or removed while a notify loop is iterating.
        this.listeners = Collections.newSetFromMap(new ConcurrentHashMap<ScanListener, Boolean>());
        // Static, so the most recently constructed Scanner sets the context that getContext()
        // returns.
        appContext = context.getApplicationContext();
        ServiceLocator.setApplicationContext(appContext);
        // Must run before the getService calls below, which need ScanConfig registered. Defaults
        // are registered only where nothing is registered yet, so implementations registered
        // earlier take precedence.
        registerDefaultImplementations();
        cacheEnabled = cacheEnable;
        installedAppsProvider = ServiceLocator.getService(ApkInfoProvider.class);
        storageRoot = ServiceLocator.getService(DeviceStorageManager.class).getExternalStorageRoot();
        ScanConfig config = ServiceLocator.getService(ScanConfig.class);
        // Read once. With DefaultScanConfig this is two weeks before construction and does not
        // move for a long-lived instance.
        bigJunkCutoff = config.getCutoffTime();
        bigJunkThreshold = config.getSizeLimit();
        // Needs storageRoot, which is set above.
        initGroups();
    }

    public Scanner(Context context) {
        this(context, true);
    }

    private void registerDefaultImplementations() {
        if (!ServiceLocator.isRegistered(ItemFilter.class)) {
            ServiceLocator.registerImplementation(ItemFilter.class, NeverMatchingFilter.class);
        }
        if (!ServiceLocator.isRegistered(ScanHooks.class)) {
            ServiceLocator.registerImplementation(ScanHooks.class, NoOpScanHooks.class);
        }
        if (!ServiceLocator.isRegistered(ScanConfig.class)) {
            ServiceLocator.registerImplementation(ScanConfig.class, DefaultScanConfig.class);
        }
    }

    /**
     * reset() also calls this. It rebuilds the folder model and the group runner, dropping all
     * earlier results.
     */
    private synchronized void initGroups() {
        folderDatabase = new StorageModel(storageRoot);
        groupRunner = new StorageRecognizer(this, folderDatabase);
        // groupsByType is left alone, so groups disabled earlier stay disabled after a reset.
        registerGroups();
    }

    /**
     * Updates the db storing the folder structure, once per scanner instance
     * and only if the cache is enabled.
     */
    private void updateFolderDatabase() {
        // Runs at most once per instance. dbUpdated is set even when the cache is off, so the
        // update never runs later.
        if (!dbUpdated) {
            if (DebugLog.isLoggable()) {
                DebugLog.info("Scanner - DirectoryDbUpdater - # of records in the folder db: " + ServiceLocator.getService(DirectoryDb.class).getNumberOfRecords());
            }
            if (cacheEnabled) {
                DirectoryDbUpdater updater = new DirectoryDbUpdater(Scanner.appContext, this);
                updater.updateDb();
            }
            dbUpdated = true;
        }
    }

    private void registerGroups() {
        List<AbstractScanGroup> groups = ServiceLocator.getService(ScanConfig.class).getGroups();
        for (AbstractScanGroup group : groups) {
            addGroup(group);
        }

        // Thumbnails group is hidden: getGroup() returns a fresh, empty instance for it
        setGroupEnabled(ThumbnailsGroup.class, false);

    }


    /**
     * Adds group to the scan queue of the group runner.
     */
    public void addGroup(AbstractScanGroup group) {
        // Groups added here are lost on reset(), which re-registers only the groups from
        // ScanConfig.
        groupRunner.addGroup(group);
    }


    /**
     * Returns {@code true} if quick scan was finished already
     *
     * @return {@code true} if quick scan was finished already
     */
    public boolean isQuickScanFinished() {
        // May reset a stale scanner first, in which case this returns false.
        checkScanValidity();
        return quickScanDone;

    }

    /**
     * Returns {@code true} if there is a scan running.
     *
     * @return {@code true} if there is a scan running
     */
    public boolean isScanning() {
        return scanRunning;
    }

    /**
     * Blocks the calling thread until the scan ends. Concurrent callers queue on scanLock; a later
     * caller finds quickScanDone set and returns without scanning.
     */
    public void quickScan() {
        updateFolderDatabase();
        checkScanValidity();
        if (!quickScanDone) {
            synchronized (scanLock) {
                // Stored so that cancel() can interrupt this thread.
                scanThread = Thread.currentThread();
                // Checked again because the state may have gone stale or been completed while this
                // thread waited for the lock.
                checkScanValidity();
                quickMode = true;
                scanRunning = true;
                try {
                    if (!quickScanDone) {
                        notifyScanStarted();
                        boolean needsRestart = false;
                        // A restart request resets everything and runs the scan again. A
                        // CleanerCoreException reports onScanFailed once and ends the loop.
                        do {
                            try {
                                if (needsRestart) {
                                    reset();
                                    needsRestart = false;
                                }
                                quickScanCore(true);
                            } catch (RestartNeededException e) {
                                DebugLog.info("Scanner.quickScan() - restart needed!");
                                needsRestart = true;
                            } catch (CleanerCoreException e) {
                                DebugLog.info("Scanner.quickScan() - failed!", e);
                                notifyScanFailed();
                            }
                        } while (needsRestart);
                    }
                } finally {
                    // Cleared on every exit path, including runtime exceptions.
                    scanRunning = false;
                }
            }
        }
    }

    /**
     * Steps run in this order: prioritized apps with a 30 s limit, fixed folders, then the root
     * folder two levels deep. After that comes onAppsScanned, then the remaining apps with no
     * fixed limit, and finally the finish.
     */
    private void quickScanCore(boolean quickScanFoldersRoot) throws CleanerCoreException, RestartNeededException {
        long quickScanStartTime = SystemClock.uptimeMillis();
        ScanHooks hooks = ServiceLocator.getService(ScanHooks.class);
        hooks.beforeScan();

        List<ApplicationInfo> appsForFullScan = getInstalledApps();
        Map<String, AppJunkCache> appJunkCacheItems = getAppJunkCache();
        removeUninstalledApps(appsForFullScan, appJunkCacheItems.keySet());
        List<ApplicationInfo> priorityApps = getPrioritizedApps(appsForFullScan, appJunkCacheItems);

        // Example: 10 of 40 apps prioritized gives 10/40 × 0.85 = 0.2125, and the other 30 apps
        // get 0.6375. The list is never empty because getInstalledApps throws.
        float weight = (priorityApps.size() / ((float) appsForFullScan.size())) * appsWeight;
        long scanStart = SystemClock.uptimeMillis();
        // Apps not evaluated within 30 s keep evaluating, and their callbacks still record results
        // and progress.
        scanApps(priorityApps, 30 * 1000L, weight);
        DebugLog.info("Scanner.quickScanCore() - prioritized apps: " + priorityApps.size() + ", weight: " + weight + ", time spent: " + (SystemClock.uptimeMillis() - scanStart) / 1000.0f + "s");

        scanStart = SystemClock.uptimeMillis();
        scanFixedFolders();
        DebugLog.info("Scanner.quickScanCore() - quickScanOfFixedFolders: " + (SystemClock.uptimeMillis() - scanStart) / 1000.0f + "s");

        if (quickScanFoldersRoot) {
            scanStart = SystemClock.uptimeMillis();
            scanFolder(storageRoot, 2);
            DebugLog.info("Scanner.quickScanCore() - scanFolder: " + (SystemClock.uptimeMillis() - scanStart) / 1000.0f + "s");
        }

        DebugLog.info("Scanner.quickScanCore() - junk almost scanned in: " + (SystemClock.uptimeMillis() - quickScanStartTime) / 1000f + "s");
        ScannerTracker.track(ScanTimeEvent.superQuickScan(SystemClock.uptimeMillis() - quickScanStartTime));
        notifyAppsScanned();

        List<ApplicationInfo> otherApps = new ArrayList<ApplicationInfo>(appsForFullScan);
        // priorityApps holds the same instances taken from appsForFullScan, so they are removed
        // even by identity.
        otherApps.removeAll(priorityApps);
        weight = (otherApps.size() / ((float) appsForFullScan.size())) * appsWeight;
        scanStart = SystemClock.uptimeMillis();
        // A maxTime of 0 means scanApps keeps waiting in 10 s rounds for as long as apps are still
        // finishing.
        scanApps(otherApps, 0, weight);
        DebugLog.info("Scanner.quickScanCore() - non prioritized apps: " + otherApps.size() + ", weight: " + weight + ", time spent: " + (SystemClock.uptimeMillis() - scanStart) / 1000f + "s");

        // Set before afterScan and onScanFinished, so listeners see the scan as done.
        quickScanDone = true;
        DebugLog.info("Scanner.quickScanCore() - spent time: " + (SystemClock.uptimeMillis() - quickScanStartTime) / 1000f + "s");
        ScannerTracker.track(ScanTimeEvent.quickScan(SystemClock.uptimeMillis() - quickScanStartTime));
        DebugLog.info("Scanner.quickScanCore() - spent time in folderDB operation: " + (DirectoryDb.totalQueryTime) / 1000f + "s");

        hooks.afterScan();
        notifyScanFinished();
    }

    /**
     * The map is keyed by package name.
     */
    private Map<String, AppJunkCache> getAppJunkCache() {
        ScannerCacheDb scannerCacheDb = ServiceLocator.getService(ScannerCacheDb.class);
        return scannerCacheDb.getAllItemsAsMap();
    }

    /**
     * Throwing on an empty list keeps the weight calculations in quickScanCore from dividing by
     * zero.
     */
    private List<ApplicationInfo> getInstalledApps() throws CleanerCoreException {
        List<ApplicationInfo> apps = installedAppsProvider.getInstalledApps();
        if (apps.isEmpty()) {
            throw new CleanerCoreException("There is no apps!");
        }
        return apps;
    }

    /**
     * Entries of appJunkUids are compared with package names. Rows for packages no longer
     * installed are deleted from the cache db; the in-memory map is not changed.
     */
    private void removeUninstalledApps(List<ApplicationInfo> installedAppInfos, Set<String> appJunkUids) {
        Set<String> installedAppUids = new HashSet<String>();
        for (ApplicationInfo info : installedAppInfos) {
            installedAppUids.add(info.packageName);
        }

        Set<String> uninstalledAppUids = new HashSet<String>(appJunkUids);
        uninstalledAppUids.removeAll(installedAppUids);
        if (!uninstalledAppUids.isEmpty()) {
            ScannerCacheDb scannerCacheDb = ServiceLocator.getService(ScannerCacheDb.class);
            for (String appUid : uninstalledAppUids) {
                scannerCacheDb.delete(appUid);
            }
        }
    }

    /**
     * An app is prioritized when it has no cache row yet or its last big junk is newer than the
     * cutoff. isNewApp runs first, so hasRecentBigJunk only sees packages present in the map.
     */
    private List<ApplicationInfo> getPrioritizedApps(List<ApplicationInfo> installedApps, Map<String, AppJunkCache> appJunkCacheItems) {
        List<ApplicationInfo> prioritizedApps = new ArrayList<ApplicationInfo>();

        for (ApplicationInfo installedAppInfo : installedApps) {
            if (isNewApp(appJunkCacheItems, installedAppInfo) || hasRecentBigJunk(appJunkCacheItems, installedAppInfo)) {
                DebugLog.info("Scanner - Prioritized app: " + installedAppInfo.packageName);
                prioritizedApps.add(installedAppInfo);
            }
        }

        return prioritizedApps;
    }

    /**
     * Precondition: the package is a key of the map.
     */
    private boolean hasRecentBigJunk(Map<String, AppJunkCache> appJunkCacheItems, ApplicationInfo installedAppInfo) {
        AppJunkCache appJunkCache = appJunkCacheItems.get(installedAppInfo.packageName);
        // Rows stored as 0 by recordAppScan never pass the cutoff.
        return appJunkCache.getLastBigJunkDate() > bigJunkCutoff;
    }

    private boolean isNewApp(Map<String, AppJunkCache> appJunkCacheItems, ApplicationInfo installedAppInfo) {
        return !appJunkCacheItems.containsKey(installedAppInfo.packageName);
    }

    /**
     * Starts every app evaluation asynchronously, then waits on a latch that is counted down once
     * per app. This app's own package is not evaluated but is still counted down, so the latch can
     * reach zero.
     */
    private void scanApps(List<ApplicationInfo> apps, long maxTime, final float appsWeight) throws RestartNeededException, CleanerCoreException {
        long t = SystemClock.elapsedRealtime();
        final CountDownLatch latch = new CountDownLatch(apps.size());
        final AtomicBoolean evaluating = new AtomicBoolean(true);
        for (final ApplicationInfo appInfo : apps) {
            if (!appInfo.packageName.equals(appContext.getPackageName())) {
                final AppItem item = groupRunner.createAppItem(appInfo);
                final List<ApplicationInfo> apps1 = apps;
                item.evaluate(new AppItem.EvalCallback() {
                    @Override
                    public void onEvaluated() {
                        // The lock on evaluating means no callback matches an item after the scan
                        // thread has turned evaluating off on a cancel. Later callbacks are
                        // dropped without counting down.
                        synchronized (evaluating) {
                            if (evaluating.get()) {
                                groupRunner.matchAppItem(item);
                                recordAppScan(item);
                                latch.countDown();
                                // Each app adds an equal share. With 20 apps and weight 0.2125,
                                // each adds about 1.06 points; this app's own package adds none.
                                updateProgress(1, apps1.size(), appsWeight, item.getLabel());
                            }
                        }
                    }
                });
            } else {
                latch.countDown();
            }
            // Checked after each app so that callbacks stop matching before the restart exception
            // leaves the loop.
            synchronized (evaluating) {
                if (interruptRequested) {
                    evaluating.set(false);
                }
            }
            checkInterrupted();
        }

        boolean doneInTime = false;
        // without a time limit, keep waiting as long as apps are still being processed
        boolean hasTimeLimit = maxTime > 0;
        if (maxTime <= 0) {
            maxTime = 10 * 1000L;
        }

        DebugLog.debug("Scanner.scanApps() - Evaluation of apps size - waiting starts - all apps: " + apps.size() + ", processed apps: " + (apps.size() - latch.getCount()));
        try {
            while (true) {
                long beforeWait = latch.getCount();
                // With a limit, the loop waits once. Without one, it repeats while the latch count
                // dropped during the last round, and stops after a full 10 s round with no
                // progress.
                doneInTime = latch.await(maxTime, TimeUnit.MILLISECONDS);
                if (doneInTime || hasTimeLimit || beforeWait == latch.getCount()) {
                    break;
                }
            }
        } catch (InterruptedException e) {
            // Throws the restart exception only if cancel() caused the interrupt. Any other
            // interrupt is swallowed and treated as a timeout.
            checkInterrupted();
        } finally {
            synchronized (evaluating) {
                if (interruptRequested) {
                    evaluating.set(false);
                }
            }
        }
        DebugLog.debug("Scanner.scanApps() - Evaluation of apps size - waiting finished - all apps: " + apps.size() + ", processed apps: " + (apps.size() - latch.getCount()));

        // A timeout is tracked but does not fail the scan.
        if (!doneInTime) {
            long elapsedTime =  SystemClock.elapsedRealtime() - t;
            DebugLog.debug("Scanner.scanApps() - Evaluation of apps size timeouted. Elapsed time: " + elapsedTime + "ms, all apps: " + apps.size() + ", processed apps: " + (apps.size() - latch.getCount()));
            ScannerTracker.trackError("scanAppsTimeouted", "timeElapsedInMillis", elapsedTime);
            // Integer percent: 30 of 40 processed gives 75.
            ScannerTracker.trackError("scanAppsTimeouted", "processedAppsPercent", 100 * (apps.size() - latch.getCount()) / apps.size());
        }
    }

    /**
     * Stores the current time when the app's cache reaches the threshold (256 KB by default).
     * Otherwise it writes 0 only for apps without a row, so an earlier big-junk date is kept.
     */
    private void recordAppScan(AppItem item) {
        ScannerCacheDb scannerCacheDb = ServiceLocator.getService(ScannerCacheDb.class);
        if (item.getCacheSize() >= bigJunkThreshold) {
            scannerCacheDb.put(item.getPackageName(), System.currentTimeMillis());
        } else if (scannerCacheDb.getLastBigJunkDate(item.getPackageName()) == null){
            scannerCacheDb.put(item.getPackageName(), 0);
        }
    }

    /**
     * Scans each path claimed by a tree group with no depth limit, then adds fixedFoldersWeight
     * once.
     */
    public void scanFixedFolders() throws RestartNeededException {
        // enumerate all groups known to Scanner
        for (AbstractScanGroup group : groupRunner.getGroups()) {
            if (group instanceof AbstractTreeGroup) {
                AbstractTreeGroup treeGroup = (AbstractTreeGroup) group;
                // for each fixed path that is assigned to this group...
                for (String path : treeGroup.getNames()) {
                    // translate it to a DB record
                    DirectoryNode dir = folderDatabase.findDirectoryByPath(path);
                    if (dir != null) {
                        // remove the DB record from the group, then scan it if the group still owns it
                        group.removeChild(dir);
                        if (group.equals(dir.getGroup())) {
                            scanFolder(FileFactories.create(dir.getPath()), dir.getGroup());
                        }
                    }
                }
            }
        }
        checkInterrupted();
        updateProgress(1, 1, fixedFoldersWeight, null);
    }

    private void scanFolder(File file, AbstractScanGroup group) throws RestartNeededException {
        scanFolder(file, -1, group);
    }

    private void scanFolder(File file, int depth) throws RestartNeededException {
        scanFolder(file, depth, null);
    }

    /**
     * depth drops by one per level. 0 stops, and a negative depth never reaches 0, so the whole
     * tree is walked. Depth 2 from the root lists the root and its direct subfolders only.
     */
    private void scanFolder(File file, int depth, AbstractScanGroup group) throws RestartNeededException {
        boolean stopScan = depth == 0;
        if (stopScan) {
            return;
        }
        // Only folders already known to the folder model are scanned.
        DirectoryNode dir = folderDatabase.findExistingDirectory(file.getAbsolutePath());
        if (dir == null) {
            DebugLog.verbose("Scanner.scanFolder(" + file.getAbsolutePath() + ") - no parent found");
            return;
        }
        // reset size to 0; it is accumulated again from the files below
        dir.setSize(0);

        // For /Android/ the size stays 0 after the reset above.
        final boolean userApps = "/Android/".equals(dir.getRelativePath());  // avoid processing of /Android/ directory
        if (!userApps) {

            float weight;
            File[] files = file.listFiles();
            // listFiles returns null when the path cannot be listed or is not a directory.
            if (files == null) {
                DebugLog.error("Scanner.scanFolder() list of folders is NULL (" + file.getAbsolutePath() + ")");
                return;
            }

            // A .nomedia file hides the whole folder.
            for (File f : files) {
                if (f.isFile() && ".nomedia".equals(f.getName())) {
                    dir.hide();
                    break;
                }
            }

            for (File f : files) {
                // Only entries of the top folder add progress, each an equal share. For example, a
                // quick root scan with 50 entries adds 100/50 × 0.1 = 0.2 per entry. Unlimited
                // fixed-folder scans use overheadWeight instead, and a full scan uses 0.3.
                if (dir.getParent() == null) {
                    if (quickMode) {
                        weight = depth < 0 ? overheadWeight : folderScanWeight;
                    } else {
                        weight = folderScanWeight + overheadWeight;
                    }
                    checkInterrupted();
                    updateProgress(1, files.length, weight, f.getName());
                }


                if ("slowFolder".equalsIgnoreCase(f.getName())) {
                    try {
                        Thread.sleep(15000);
                    } catch (InterruptedException e) {
                        // ignored
                    }
                }

                // For a known child folder, the owning app's excluded folders are scanned first.
                // Matching is skipped if the child is already scanned.
                DirectoryNode childDir = folderDatabase.findExistingDirectory(f.getAbsolutePath());
                if (childDir != null) {
                    scanChildren(childDir, depth, group);
                    if (childDir.isScanned()) {
                        continue;
                    }
                }

                // A folder owned by an app is not descended into; only its owner's excluded
                // folders are. Otherwise file sizes add to this node only, and subfolders recurse
                // one level shallower and collect their own sizes.
                Cacheable result = groupRunner.matchFile(f, group);
                if (result instanceof DirectoryNode && ((DirectoryNode) result).getOwner() != null) {
                    scanChildren((DirectoryNode) result, depth, group);
                } else {
                    if (f.isFile()) {
                        dir.addSize(f.length());
                    }
                    if (f.isDirectory()) {
                        scanFolder(f, depth - 1, group);
                    }
                }
            }
        }
    }

    /**
     * Scans the owner's excluded folders not yet scanned, at the caller's depth.
     */
    private void scanChildren(DirectoryNode dir, int depth, AbstractScanGroup group) throws RestartNeededException {
        AppItem owner = dir.getOwner();
        if (owner != null && owner.hasExcludedDirs()) {
            for (DirectoryNode childDir : owner.getExcludedDirs()) {
                if (!childDir.isScanned()) {
                    final File file = FileFactories.create(childDir.getPath());
                    scanFolder(file, depth, group);
                }
            }
        }
    }

	/**
     * Returns the instance stored for the group type if there is one,
	 * otherwise the instance registered in the group runner.
     *
	 * @param groupClass	The type of the seeked group.
	 */
	public synchronized <T extends AbstractScanGroup> T getGroup(final Class<T> groupClass) {
		// A disabled type returns its placeholder instance from setGroupEnabled, not the group
		// that collected results.
		if (groupsByType.containsKey(groupClass)) {
			return (T) groupsByType.get(groupClass);
		} else {
			return requireGroup(groupClass);
		}
	}

	/**
     * Returns the instance registered in the group runner, throws if there is none.
	 */
	public synchronized <T extends AbstractScanGroup> T requireGroup(final Class<T> groupClass) {
		// The match is on the exact class, so subclasses don't match; the first registered
		// instance wins.
		for (AbstractScanGroup group : groupRunner.getGroups()) {
			if (group.getClass().equals(groupClass)) {
				return (T) group;
			}
		}
		throw new RuntimeException("Group " + groupClass + " doesn't exists");
	}

    public boolean isGroupDisabled(final Class<? extends AbstractScanGroup> groupClass) {
        // A group counts as disabled exactly when a placeholder is stored for it.
        return !groupsByType.containsKey(groupClass);
    }

    public void setGroupEnabled(final Class<? extends AbstractScanGroup> groupClass, boolean enabled) {
        if (enabled) {
            groupsByType.remove(groupClass);
        } else {
            // The placeholder comes from the no-arg constructor. If that fails, the type stays
            // enabled and only a log entry is written. The runner's instance keeps scanning either
            // way.
            try {
                AbstractScanGroup groupInstance = groupClass.newInstance();
                groupsByType.put(groupClass, groupInstance);
            } catch (Exception e) {
                DebugLog.info("Scanner.setGroupState(" + groupClass + ") - instantiate failed", e);
            }
        }
    }

	private Collection<AbstractScanGroup> getGroups() {
		return groupRunner.getGroups();
	}

    /**
     * Removes the result from all the groups and passes its directories to
     * the folder database.
     *
     * @param result cacheable result to be removed from all groups
     */
    public synchronized void dispatchResult(Cacheable result) {
        // 1. Remove the result from all the groups
        for (AbstractScanGroup group : getGroups()) {
            group.removeChild(result);
        }

        // 2. Pass all directories of the result to the folder database
        for (DirectoryNode dir : result.getDirectories()) {
            // The folder database decides which group owns each directory.
            folderDatabase.notifyOwnerGroup(dir);
        }
    }

    /**
     * check whether the scan can continue or restart is needed
     */
    private void checkScanValidity() {
        long freeSpace = ServiceLocator.getService(DeviceStorageManager.class).getAvailableBytes();
        long currentTime = SystemClock.elapsedRealtime();

        // Staleness is checked only after more than 5 minutes since the last check. The scanner
        // then resets if the scan began over an hour ago or free space moved by more than 512 KiB
        // (524,288 bytes).
        if (lastScanTime > 0 && currentTime - lastScanTime > 300 * 1000) {
            boolean scanDurationOver1Hour = currentTime - scanStartTime > 1 * 3600 * 1000;
            boolean freeSpaceDiffExceeded = Math.abs(lastFreeSpace - freeSpace) > 512 * 1024;
            if (scanDurationOver1Hour || freeSpaceDiffExceeded) {
                reset();
            }
        }
        lastScanTime = SystemClock.elapsedRealtime();

        // After the quick scan completes, the start time and the free-space baseline stay fixed,
        // so drift is measured against them.
        if (!quickScanDone) {
            scanStartTime = SystemClock.elapsedRealtime();
            lastFreeSpace = freeSpace;
        }
    }

    /**
     * Listeners, disabled groups, cacheEnabled and interruptRequested are kept.
     */
    public void reset() {
        initGroups();
        scanDone = false;
        quickScanDone = false;
        quickMode = false;
        progress = 0.0f;
        scanThread = null;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Adds the scan listener.
     */
    public void addListener(ScanListener listener) {
        listeners.add(listener);
        // Sends the current progress at once, so a new listener doesn't wait for the next update.
        notifyProgress();
    }

    /**
     * Removes registered scan listener.
     */
    public void removeListener(ScanListener listener) {
        listeners.remove(listener);
    }

    private void updateProgress(int count, int maxCount, float weight, CharSequence currentItemName) {
        // Example: count 1, maxCount 40 and weight 0.2125 add 0.53125.
        progress += (100.0f * count / maxCount) * weight;
        this.currentItemName = currentItemName;
        notifyProgress();
    }

    private void checkInterrupted() throws RestartNeededException {
        // Clears the request and turns the cache off for the rest of this instance. Clearing the
        // interrupt status stops it from cutting short later waits after the restart.
        if (interruptRequested) {
            interruptRequested = false;
            cacheEnabled = false;
            Thread.interrupted(); // clear the status (we checked the flag above)
            throw new RestartNeededException();
        }
    }

    /**
     * Interrupts the running scan, which then restarts with the cache disabled.
     */
    public void cancel() {
        interruptRequested = true;
        // Copied to a local because reset() can set the static field to null at any moment.
        Thread t = scanThread;
        if (t != null) {
            t.interrupt();
        }
    }

    private void notifyScanStarted() {
        for (ScanListener listener : listeners) {
            listener.onScanStarted();
        }
    }

    private void notifyAppsScanned() {
        for (ScanListener listener : listeners) {
            listener.onAppsScanned();
        }
    }

    private void notifyScanFinished() {
        for (ScanListener listener : listeners) {
            listener.onScanFinished();
        }
    }

    private void notifyScanFailed() {
        for (ScanListener listener : listeners) {
            listener.onScanFailed();
        }
    }

    private void notifyProgress() {
        for (ScanListener listener : listeners) {
            // The first value is capped at 100. The second divides by 1.2, so progress 96 gives
            // 80.
            listener.onProgress(Math.min(100, Math.round(progress)), Math.round(progress / (1 + overheadWeight)), currentItemName);
        }
    }

	/**
	 * Signals quickScan to reset and run the scan again.
	 */
	private class RestartNeededException extends Exception {
	}


    /**
     * onProgress may come from app evaluation callbacks as well as the scan thread.
     */
    public static interface ScanListener {

        /**
         * Scan has started.
         */
        void onScanStarted();

        /**
         * Notifies the listener about scan progress
         */
        void onProgress(int progress, int progressQuick, CharSequence currentItemName);

        /**
         * Scan of apps has finished.
         */
        void onAppsScanned();

        /**
         * Scan has finished.
         */
        void onScanFinished();

        /**
         * Scan failed due to an exception.
         */
        void onScanFailed();
    }


}
