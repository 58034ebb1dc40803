package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.cleanercore.exception.PackageManagerException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scanner's view of the installed packages, read from the PackageManager: the list, system
 * flags, labels (kept once read), versions and the size statistics of each package. Looked up
 * through ServiceLocator.
 */
public class ApkInfoProvider implements StorageProvider {

    private final PackageManager packageManager;

    private final Map<String, CharSequence> labels = new ConcurrentHashMap<String, CharSequence>();

    public ApkInfoProvider(Context context) {
        packageManager = context.getPackageManager();
    }

    public List<ApplicationInfo> getInstalledApps() {
        return packageManager.getInstalledApplications(0);
    }

    public boolean isSystemApp(ApplicationInfo app) {
        return (app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }

    public boolean isSystemApp(String packageName) throws PackageManagerException {
        try {
            return isSystemApp(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            throw new PackageManagerException("Package " + packageName + " is not installed", e);
        }
    }

    /**
     * The label of an installed package, or the package name when it is not installed.
     */
    public CharSequence getLabel(String packageName) {
        CharSequence label = labels.get(packageName);
        if (label == null) {
            try {
                label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
            } catch (PackageManager.NameNotFoundException e) {
                label = packageName;
            }
            labels.put(packageName, label);
        }
        return label;
    }

    public boolean isInstalled(String packageName) {
        return getInstalledVersionCode(packageName) >= 0;
    }

    /**
     * True when the package of the APK is installed in the same or a newer version, so the APK file
     * is not needed any more.
     */
    public boolean isInstalled(ApkInfo apk) {
        return getInstalledVersionCode(apk.getPackageName()) >= apk.getVersionCode();
    }

    private int getInstalledVersionCode(String packageName) {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Asks the PackageManager for the package's code, data and cache sizes; the observer gets
     * them (or a failure) later, on the main thread.
     */
    public void queryPackageStats(String packageName, IPackageStatsObserver.Stub observer) throws PackageManagerException {
        try {
            packageManager.getPackageSizeInfo(packageName, observer);
        } catch (RuntimeException e) {
            throw new PackageManagerException("Size of " + packageName + " can't be read", e);
        }
    }

    /**
     * Forgets what is kept about the package, so that it is read again.
     */
    public void removeApk(String packageName) {
        labels.remove(packageName);
    }

    /**
     * Called when a cache of the app was cleaned: what is kept about the app is read again.
     */
    public void release(AppItem app) {
        removeApk(app.getPackageName());
    }
}
