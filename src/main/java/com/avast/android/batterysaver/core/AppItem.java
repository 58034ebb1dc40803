package com.avast.android.batterysaver.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;
import android.text.TextUtils;

import com.avast.android.cleanercore.exception.PackageManagerException;
import com.avast.android.cleanercore.internal.directorydb.model.UsefulCacheType;

import eu.inmite.android.fw.DebugLog;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Storage item for one installed package. Its sizes combine PackageManager stats with directories
 * the scanner attached. The stats part reads 0 until evaluate() has stored stats.
 */
public class AppItem extends AbstractStorageItem {

	public interface EvalCallback {

		void onEvaluated();
	}

	/**
	 * Sentinel owner for nodes with no app. DirectoryNode.getOwner treats it as "no owner" and
	 * looks further up the tree. It is built with checkSystem false, so no package lookup runs for
	 * it.
	 */
	public static final AppItem ROOT = new AppItem("<parent>", "<parent>", false);

	private final ApkInfoProvider statsService = eu.inmite.android.fw.ServiceLocator.getService(ApkInfoProvider.class);

	private final String packageName;

	private transient PackageStats stats;

	private final Set<DirectoryNode> mainDirs = new HashSet<DirectoryNode>();

	private final Set<DirectoryNode> obbDirs = new HashSet<DirectoryNode>();

	private final Set<DirectoryNode> cacheDirs = new HashSet<DirectoryNode>();

	private final Set<DirectoryNode> excludedDirs = new HashSet<DirectoryNode>();

	private DirectoryNode cacheDir;

	private UsefulCacheType dbEntry;

	private CharSequence label;

	private AppCacheDir cacheRoot;

	private final boolean isSystemApp;

	@Override
	public Collection getDirectories() {
		return (getAllDirs());
	}

	public AppItem(ApplicationInfo app) {
		packageName = app.packageName;
		isSystemApp = statsService.isSystemApp(app);
		label = statsService.getLabel(packageName);
		// Must come after packageName is assigned, because AppCacheDir builds its path from it.
		cacheRoot = new AppCacheDir(this);
	}

	public AppItem(String packageName, CharSequence label, boolean checkSystem) {
		this.packageName = packageName;
		boolean isSystem = false;
		// The "<parent>" sentinel is never looked up. If the lookup fails, the app stays
		// non-system.
		if (checkSystem && !"<parent>".equals(packageName)) {
			try {
				isSystem = statsService.isSystemApp(packageName);
			} catch (PackageManagerException e) {
				DebugLog.warning("App " + packageName + " was not found (" + e.getCause().getClass().getName() + ")", e);
			}
		}
		this.isSystemApp = isSystem;
		this.label = label;
		// Must come after packageName is assigned, because AppCacheDir builds its path from it.
		cacheRoot = new AppCacheDir(this);
	}

	@Override
	public String getId() {
		return getPackageName();
	}

	public String getPackageName() {
		return packageName;
	}

	public CharSequence getLabel() {
		return label;
	}

	public long getCodeSize() {
		return stats != null ? stats.codeSize + stats.externalCodeSize : 0;
	}

	/**
	 * User data size, in bytes.
	 */
	public long getDataSize() {
		// Bytes that are also reported as cache, obb or excluded dirs are subtracted, so
		// getFullSize does not count them twice.
		long size = stats != null ? stats.dataSize + stats.externalDataSize : 0;
		size += getMainSize();

		for (DirectoryNode dir : cacheDirs) {
			size -= dir.getFullSize();
		}
		for (DirectoryNode dir : obbDirs) {
			size -= dir.getFullSize();
		}
		for (DirectoryNode dir : excludedDirs) {
			size -= dir.getFullSize();
		}
		return size;
	}

	/**
	 * Cache size, in bytes.
	 */
	public long getCacheSize() {
		long size = 0;
		if (stats != null) {
			size = stats.cacheSize;
			// External cache counts as cache only when there is no db entry. With an entry it
			// moves to getObbSize. Example: cacheSize 10, externalCacheSize 5 gives cache 15 and
			// obb +0 without an entry, or cache 10 and obb +5 with one.
			size += (dbEntry == null) ? stats.externalCacheSize : 0;
		}
		for (DirectoryNode dir : cacheDirs) {
			size += dir.getFullSize();
		}
		return size;
	}

	public long getInternalCacheSize() {
		return stats != null ? stats.cacheSize : 0;
	}

	public Set<DirectoryNode> getCacheDirs() {
		return cacheDirs;
	}

	public Set<DirectoryNode> getMainDirs() {
		return mainDirs;
	}

	public long getMainSize() {
		long size = 0;
		for (DirectoryNode dir : mainDirs) {
			// Relative paths start and end with "/", so this skips only a top-level Android
			// directory and everything below it.
			size += dir.getRelativePath().startsWith("/Android/") ? 0 : dir.getFullSize();
		}
		return size;
	}

	public Set<DirectoryNode> getObbDirs() {
		return obbDirs;
	}

	public DirectoryNode getCacheDir() {
		// scans the cache dir lazily on first access
		if (cacheDir != null && !cacheDir.isScanned()) {
			cacheDir.scan();
		}
		return cacheDir;
	}

	public long getObbSize() {
		long size = 0;
		if (stats != null) {
			size = stats.externalObbSize;
			size += (dbEntry != null) ? stats.externalCacheSize : 0;
		}
		for (DirectoryNode dir : obbDirs) {
			size += dir.getFullSize();
		}
		return size;
	}

	public long getExternalObbSize() {
		return stats != null ? stats.externalObbSize : 0;
	}

	@Override
	public String getPath() {
		return joinPaths(getAllDirs());
	}

	private static String joinPaths(Collection<DirectoryNode> dirs) {
		String[] paths = new String[dirs.size()];
		int i = 0;
		for (DirectoryNode dir : dirs) {
			paths[i++] = dir.getPath();
		}
		// Paths are joined with the platform path separator, e.g. "/a/:/b/".
		return TextUtils.join(File.pathSeparator, paths);
	}

	/**
	 * Only main dirs; cache, obb and excluded dirs are not part of the path or directory list.
	 */
	public Set<DirectoryNode> getAllDirs() {
		return getMainDirs();
	}

	@Override
	public long getTotalSize() {
		// An excluded app adds 0 to totals, while getFullSize still reports all its bytes.
		return (isExcluded()) ? 0 : getFullSize();
	}

	@Override
	public long getFullSize() {
		return getCodeSize() + getDataSize() + getCacheSize() + getObbSize();
	}

	public void evaluate(final EvalCallback callback) {
		refreshMainDirs();
		evaluateSize(callback);
	}

	/**
	 * Stats already present are reused and the callback fires at once on this thread. Otherwise it
	 * fires from the observer, or directly if the query throws. A failed query leaves stats null,
	 * so the next call queries again.
	 */
	private void evaluateSize(final EvalCallback callback) {
		if (stats != null) {
			callback.onEvaluated();
			return;
		}

		synchronized (this) {
			try {
				statsService.queryPackageStats(packageName, new IPackageStatsObserver.Stub() {

					@Override
					public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) throws RemoteException {
						if (succeeded) {
							DeviceStorageManager mgr = eu.inmite.android.fw.ServiceLocator.getService(DeviceStorageManager.class);

							// When PackageManager reports no obb size, it is measured on disk. It
							// is taken out of code size only when code is larger. Example: code
							// 100 MB and obb 60 MB leave code at 40 MB.
							if (packageStats.externalObbSize == 0) {
								// no information by PackageManager. Compute obb size.
								packageStats.externalObbSize = mgr.getDirectorySize(mgr.getObbDir(packageName));

								if (packageStats.externalObbSize > 0 && packageStats.codeSize > packageStats.externalObbSize) {
									// move the obb part out of the code size
									packageStats.codeSize -= packageStats.externalObbSize;
								}
							}

							// compute the external cache size when PackageManager reports none
							File externalCache = mgr.getExternalCacheDir(packageName);
							// Measured only when the external cache dir has entries. External data
							// size is then replaced by a measurement as well.
							if (packageStats.externalCacheSize == 0 && externalCache.exists() && externalCache.listFiles().length > 0) {
								packageStats.externalCacheSize = mgr.getDirectorySize(externalCache);
								packageStats.externalDataSize = mgr.getDirectorySize(mgr.getExternalFilesDir(packageName));
							}

							stats = packageStats;
						} else {
							DebugLog.error("AppItem.evalPackageSizeInfo() " + packageName + " doesn't exists");
						}
						// Runs on failure too; without stats the cache root gets 0.
						cacheRoot.setSize(getInternalCacheSize());
						callback.onEvaluated();
					}
				});
			} catch (PackageManagerException e) {
				DebugLog.error("AppItem.evalPackageSizeInfo() for " + packageName + " failed, handle this situation!", e);
				callback.onEvaluated();
			}
		}
	}

	public void refreshMainDirs() {
		// scan() returns early for nodes already scanned, so only the first call walks the disk.
		for (DirectoryNode dir : mainDirs) {
			dir.scan();
		}
	}

	public void addMainDir(DirectoryNode dir) {
		mainDirs.add(dir);
	}

	public void addCacheDir(DirectoryNode dir) {
		cacheDirs.add(dir);
	}

	public void addObbDir(DirectoryNode dir) {
		obbDirs.add(dir);
	}

	public void addExcludedDir(DirectoryNode dir) {
		excludedDirs.add(dir);
	}

	public void setCacheDir(DirectoryNode dir) {
		cacheDir = dir;
	}

	public void setDbEntry(UsefulCacheType useful) {
		dbEntry = useful;
	}

	public boolean isSystemApp() {
		return (isSystemApp);
	}

	@Override
	public void setExcluded(boolean excluded) {
		// Exclusion propagates to the cache nodes and main dirs. Dirs listed in excludedDirs keep
		// their own state.
		super.setExcluded(excluded);
		if (cacheDir != null) {
			cacheDir.setExcluded(excluded);
		}
		cacheRoot.setExcluded(excluded);
		for (DirectoryNode dir : mainDirs) {
			if (!excludedDirs.contains(dir)) {
				dir.setExcluded(excluded);
			}
		}
	}

	/**
	 * Marks the cache as removed. External cache is zeroed only without a db entry, matching
	 * getCacheSize. Every cache node is excluded so totals drop.
	 */
	public void clearCache() {
		if (stats != null) {
			stats.cacheSize = 0;
			if (dbEntry == null) {
				stats.externalCacheSize = 0;
			}
		}
		if (cacheDir != null) {
			cacheDir.setExcluded(true);
		}
		cacheRoot.setExcluded(true);
		for (DirectoryNode dir : cacheDirs) {
			dir.setExcluded(true);
		}
	}

	public boolean hasDbEntry() {
		return (dbEntry != null);
	}

	public UsefulCacheType getDbEntry() {
		return dbEntry;
	}

	public boolean hasExcludedDirs() {
		return !excludedDirs.isEmpty();
	}

	public Set<DirectoryNode> getExcludedDirs() {
		return excludedDirs;
	}

	public DirectoryNode getCacheRoot() {
		return cacheRoot;
	}

	@Override
	public String toString() {
		return getId();
	}
}
