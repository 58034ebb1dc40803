package com.avast.android.batterysaver.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import eu.inmite.android.fw.DebugLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Stack;

/**
 * Manages sizes and used space on the internal and external storage of the device.
 */
public class DeviceStorageManager implements StorageProvider {

    private Context context;
    private PackageManager packageManager;

    private File externalStorageRoot;
    private String externalCachePath;
    private String externalFilesPath;
    private String obbPath;

    public DeviceStorageManager(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Returns how many bytes are in total on internal storage
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public long getInternalTotalBytes() {
        long value;
        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // API 18 added long getters. The older int values are widened to long before multiplying,
        // since e.g. 4096 × 1,000,000 blocks exceeds the int range.
        if (Build.VERSION.SDK_INT >= 18) {
            long blockSizeLong = stat.getBlockSizeLong();
            value = blockSizeLong * stat.getBlockCountLong();
        } else {
            @SuppressWarnings("deprecation") long blockSizeLong = stat.getBlockSize();
            value = blockSizeLong * stat.getBlockCount();
        }
        return value;
    }

    /**
     * Returns how many bytes are available on internal storage
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public long getInternalAvailableBytes() {
        long value;
        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        if (Build.VERSION.SDK_INT >= 18) {
            long blockLong = stat.getBlockSizeLong();
            value = blockLong * stat.getAvailableBlocksLong();
        } else {
            @SuppressWarnings("deprecation") long blockLong = stat.getBlockSize();
            value = blockLong * stat.getAvailableBlocks();
        }
        return value;
    }

    /**
     * Returns how many bytes are in total on external storage, 0 if it is not mounted
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public long getExternalTotalBytes() {
        long value;
        if (isExternalStorageAvailable()) {
            final StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            if (Build.VERSION.SDK_INT >= 18) {
                long blockLong = stat.getBlockSizeLong();
                value = blockLong * stat.getBlockCountLong();
            } else {
                @SuppressWarnings("deprecation") long blockLong = stat.getBlockSize();
                value = blockLong * stat.getBlockCount();
            }
        } else {
            value = 0L;
        }
        return value;
    }

    /**
     * Returns how many bytes are available on external storage, 0 if it is not mounted
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public long getExternalAvailableBytes() {
        long value;
        if (isExternalStorageAvailable()) {
            final StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            if (Build.VERSION.SDK_INT >= 18) {
                long blockLong = stat.getBlockSizeLong();
                value = blockLong * stat.getAvailableBlocksLong();
            } else {
                @SuppressWarnings("deprecation") long blockSize = stat.getBlockSize();
                value = blockSize * stat.getAvailableBlocks();
            }
        } else {
            value = 0L;
        }
        return value;
    }

    public long getTotalBytes() {
        long bytes = getInternalTotalBytes();
        // Emulated external storage lives on the internal partition, so adding it would count the
        // same space twice.
        if (!isExternalStorageEmulated()) {
            bytes += getExternalTotalBytes();
        }
        return bytes;
    }

    public long getAvailableBytes() {
        long bytes = getInternalAvailableBytes();
        if (!isExternalStorageEmulated()) {
            bytes += getExternalAvailableBytes();
        }
        return bytes;
    }

    public File getExternalStorageRoot() {

        // The path is cached after the first call, so /storage/emmc/ is checked only once per
        // instance.
        if (externalStorageRoot == null) {
            externalStorageRoot = Environment.getExternalStorageDirectory();

            // prefer /storage/emmc/ when it exists
            File f = FileFactories.create("/storage/emmc/");
            if (f.exists()) {
                externalStorageRoot = f;
            }
        }
        return externalStorageRoot;
    }

    public File getObbDir(String packageName) {
        if (obbPath == null) {
            obbPath = context.getObbDir().getAbsolutePath();
        }
        // Builds another package's path by replacing every occurrence of this app's package name
        // in its own obb path.
        File obbDir = FileFactories.create(obbPath.replace(context.getPackageName(), packageName));

        if (!obbDir.exists()) {
            // Falls back to Android/obb under the external storage root.
            obbDir = FileFactories.create(getExternalStorageRoot(), "/Android/obb/" + packageName + "/");
        }

        return obbDir;
    }

    /**
     * @param packageName package directory to get cache dir from
     * @return full path to {package}/cache/ root folder
     */
    public File getExternalCacheDir(String packageName) {
        File cacheRoot = getCacheDirPath(packageName);
        if (cacheRoot == null || !cacheRoot.exists()) {
            // fall back to the path under the external storage root
            cacheRoot = FileFactories.create(getExternalStorageRoot(), "/Android/data/" + packageName + "/cache/");
        }
        return cacheRoot;
    }

    /**
     * Returns null while external storage is unavailable. That result is not cached, so the next
     * call tries again.
     */
    private File getCacheDirPath(String packageName) {
        if (externalCachePath == null) {
            File cacheDir = context.getExternalCacheDir();

            if (cacheDir == null) {
                return null;
            }

            externalCachePath = cacheDir.getAbsolutePath();
        }

        return FileFactories.create(externalCachePath.replace(context.getPackageName(), packageName));
    }

    /**
     * @param packageName package directory
     * @return full path to {package}/files/ root folder
     */
    public File getExternalFilesDir(String packageName) {
        // Unlike getExternalCacheDir, this returns null with no fallback path.
        if (externalFilesPath == null) {
            File cacheDir = context.getExternalFilesDir(null);

            if (cacheDir == null) {
                return null;
            }

            externalFilesPath = cacheDir.getAbsolutePath();
        }

        return FileFactories.create(externalFilesPath.replace(context.getPackageName(), packageName));
    }

    /**
     * @param dir directory to calculate the size
     * @return size of the directory in bytes
     */
    public long getDirectorySize(File dir) {
        // Walks the tree with an explicit stack instead of recursion. A null, missing or
        // non-directory argument gives 0.
        long size = 0;
        if (dir != null && dir.exists() && dir.isDirectory()) {
            Stack<File> stack = new Stack<File>();
            stack.add(dir);
            while (stack.size() > 0) {
                File d = stack.pop();
                File[] files = d.listFiles();
                if (files == null) {
                    // unreadable directory
                    continue;
                }
                for (File f : files) {
                    if (f.isDirectory()) {
                        stack.push(f);
                    } else {
                        size += f.length();
                    }
                }
            }
        }
        return size;
    }

    public boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();

        // Read-only media counts as available, since sizes can still be read.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean isExternalStorageEmulated() {
        if (Build.VERSION.SDK_INT >= 11) {
            return Environment.isExternalStorageEmulated();
        }

        return false;
    }

    public void clearAppsCache(IPackageDataObserver.Stub observer) {
        try {
            // hidden PackageManager API, called via reflection
            Method mFreeStorageAndNotify = packageManager.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
            // Requests the full internal size minus one byte to be freed. Any failure, including
            // the method not existing, is only logged and the observer is not called.
            mFreeStorageAndNotify.invoke(packageManager, getInternalTotalBytes() - 1, observer);
        } catch (Exception e) {
            DebugLog.error("DeviceStorageManager.clearAppsCache() failed", e);
        }
    }

    public int getFreePercent() {
        long total = getTotalBytes();
        long available = getAvailableBytes();
        return PercentCalculator.percentage(available, total);
    }

    public int getUsedPercent() {
        // The complement of getFreePercent, so the two always sum to 100.
        return 100 - getFreePercent();
    }
}
