package com.avast.android.batterysaver.util;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import com.avast.android.batterysaver.logging.Alfs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * Package queries over PackageManager and DevicePolicyManager. Unknown packages are logged and
 * answered with a default value instead of an exception.
 */
public class PackageUtil {

    private final PackageManager mPackageManager;
    private final DevicePolicyManager mDevicePolicyManager;

    private Set<String> adminPackages;

    @Inject
    public PackageUtil(Context context) {
        this.mPackageManager = context.getPackageManager();
        this.mDevicePolicyManager = ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE));
    }

    /**
     * Flags 0 fetch only basic package info, which is enough to test existence.
     */
    public boolean isPackageInstalled(String packageName) {
        boolean result = false;
        try {
            mPackageManager.getPackageInfo(packageName, 0);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
            Alfs.util.debug(e,"Can't get '"+packageName+"' package info.");
        }
        return result;
    }

    /**
     * The result arrives asynchronously through the observer. If the reflective call fails,
     * PackageSizeException is thrown and the callback is never invoked.
     */
    public void requestPackageSize(final String packageName, final PackageSizeCallback callback) throws PackageSizeException {
        IPackageStatsObserver.Stub observer = new IPackageStatsObserver.Stub() {

            @Override
            @SuppressWarnings("unused")
            public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                if (callback != null) {
                    if (succeeded) {
                        callback.onSizeAvailable(packageName, pStats);
                    } else {
                        callback.onSizeUnavailable(packageName);
                    }
                }
            }
        };

        // getPackageSizeInfo is a hidden API, so it is called by reflection
        try {
            MethodUtils.invokeMethod(mPackageManager, "getPackageSizeInfo", packageName, observer);
        } catch (Exception e) {
            throw new PackageSizeException("Can't determine the package size.", e);
        }


    }

    /**
     * Removable means the package is not flagged stopped and is not an active device admin.
     */
    public boolean isRemovable(String packageName) {
        return !hasExtraFlag(packageName) && !isAdminPackage(packageName);
    }

    /**
     * A package that can't be found counts as a user app unless it is an active admin.
     */
    public boolean isUserApp(String packageName) {
        return !isSystemApp(packageName) && !isAdminPackage(packageName);
    }

    /**
     * False when the package can't be found.
     */
    public boolean hasExtraFlag(String packageName) {
        ApplicationInfo info = null;
        boolean result = false;
        try {
            info = mPackageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Alfs.util.debug(e,"Can't get application info.");
        }
        // 0x200000 is ApplicationInfo.FLAG_STOPPED
        if (info != null) {
            if ((info.flags & 2097152) == 2097152){
                result = true;
            }
        }

        return result;
    }

    /**
     * @see android.content.pm.ApplicationInfo#flags
     */
    public boolean isSystemApp(String packageName) {
        ApplicationInfo info = null;
        boolean result = true;
        try {
            info = mPackageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Alfs.util.debug(e,"Can't get application info.");
        }

        if (info != null) {
            result = (info.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
        } else {
            // A package that can't be found is not treated as a system app
            result = false;
        }
        return result;
    }

    public ApplicationInfo getApplicationInfo(String packageName) {
        ApplicationInfo info = null;
        try {
            info = mPackageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Alfs.util.debug(e,"Can't get application info.");
        }
        return info;
    }


    /**
     * Active admins are loaded once per instance under the lock and then cached. Admins added or
     * removed later are not seen.
     */
    public boolean isAdminPackage(String packageName) {
        synchronized (this) {
            if (adminPackages == null) {
                adminPackages = loadAdminPackages();
            }
        }

        return adminPackages.contains(packageName);
    }

    private Set<String> loadAdminPackages() {
        List<ComponentName> admins = mDevicePolicyManager.getActiveAdmins();

        Set<String> packages = new HashSet<String>();
        if (admins != null) {
            for (ComponentName admin : admins) {
                packages.add(admin.getPackageName());
            }
        }

        return packages;
    }

    /**
     * Case-sensitive prefix test on the package name.
     */
    public boolean hasVendorPrefix(String packageName) {
        return packageName.startsWith("com.avast.android.");
    }

    /**
     * Returns null for an unknown package; the miss is logged as an error.
     */
    public String getVersionName(String packageName) {
        String versionName = null;
        try {
            PackageInfo info = mPackageManager.getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Alfs.common.error(e,"Can't get versionName.");
        }
        return versionName;
    }


    public static interface PackageSizeCallback {

        public void onSizeAvailable(String packageName, PackageStats stats);

        public void onSizeUnavailable(String packageName);
    }

    public static class PackageSizeException extends Exception {

        public PackageSizeException(String message, Throwable e) {
            super(message, e);
        }

    }
}
