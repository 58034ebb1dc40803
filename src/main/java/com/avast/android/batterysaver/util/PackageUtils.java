package com.avast.android.batterysaver.util;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.avast.android.batterysaver.core.LaunchUtils;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Package queries against the system PackageManager. Instance methods use the context given at
 * construction; static ones use the context passed in.
 */
public class PackageUtils {

    private final PackageManager packageManager;

    private final DevicePolicyManager devicePolicyManager;

    // lazy-loaded cache
    private Set<String> adminPackages;

    @Inject
    public PackageUtils(Context context) {
        this.packageManager = context.getPackageManager();
        this.devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    /**
     * NEW_TASK lets this start from a non-Activity context. If no activity handles the URI,
     * startActivity throws.
     */
    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Launches the app specified by package name, or else its debug version, i.e. <code>packageName + ".debug"</code>.
     *
     * @param context     Any context.
     * @param packageName Package name.
     * @return True, if either <code>packageName</code> or <code>packageName + ".debug"</code> was launched.
     */
    public static boolean launchAppOrDebug(Context context, String packageName) {
        // The ".debug" name is tried only when the call for the plain name returns false.
        return LaunchUtils.launchApp(context, packageName) || LaunchUtils.launchApp(context, packageName + ".debug");
    }

    public static boolean isAppOrDebugInstalled(Context context, String packageName) {
        return isInstalledPackage(context, packageName) || isInstalledPackage(context, packageName + ".debug");
    }

    public static boolean isInstalledPackage(Context context, String packageName) {
        return com.avast.android.batterysaver.core.PackageUtils.isInstalled(context, packageName);
    }

    /**
     * Retrieves {@link ApplicationInfo} for the given package name.
     *
     * @param context     Any context.
     * @param packageName Package name of the application you want.
     * @return Application info.
     */
    public static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        // Stays null when the package is not installed, so callers must handle null.
        ApplicationInfo appInfo = null;
        PackageManager pm = context.getPackageManager();
        try {
            appInfo = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogTags.UTIL.debug("Can't get application info: " + packageName);
        }
        return appInfo;
    }

    /**
     * True only for an installed package whose stopped flag is set. Unknown packages give false.
     */
    public boolean isSpecialApp(String packageName) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogTags.UTIL.debug(e, "Can't get application info.");
        }
        return applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == ApplicationInfo.FLAG_STOPPED;
    }

    public boolean isDeviceAdmin(String packageName) {
        // Admins are loaded once per instance under this lock. Admins added or removed later are
        // not seen by this instance.
        synchronized (this) {
            if (adminPackages == null) {
                adminPackages = loadDeviceAdmins();
            }
            return adminPackages.contains(packageName);
        }
    }

    private Set<String> loadDeviceAdmins() {
        List<ComponentName> adminComps = devicePolicyManager.getActiveAdmins();
        Set<String> result = new HashSet<>();
        // A null list means no active admins, and the result is then an empty set.
        if (adminComps != null) {
            for (ComponentName comp : adminComps) {
                result.add(comp.getPackageName());
            }
        }
        return result;
    }

    /**
     * Collects packages that have an activity in the launcher category. A null query result is
     * treated as empty.
     */
    public static Set<String> getLauncherPackages(Context context) {
        Set<String> result = new HashSet<>();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN, null);
        homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(homeIntent, 0);
        if (resolveInfos == null) {
            resolveInfos = Collections.emptyList();
        }
        for (ResolveInfo resolveInfo : resolveInfos) {
            result.add(resolveInfo.activityInfo.packageName);
        }
        return result;
    }

    public static Set<String> getInputMethodPackages(Context context) {
        Set<String> result = new HashSet<>();
        Intent homeIntent = new Intent("android.view.InputMethod", null);

        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(homeIntent, 0);
        if (resolveInfos == null) {
            resolveInfos = Collections.emptyList();
        }

        for (ResolveInfo resolveInfo : resolveInfos) {
            result.add(resolveInfo.serviceInfo.packageName);
        }
        return result;
    }

    /**
     * Home-category packages, plus any launcher packages from packageSets that are currently
     * installed. Launcher packages that are not installed are left out.
     */
    public static Set<String> getHomePackages(Context context, ContextPackageSets packageSets) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(i, 0);
        if (resolveInfos == null) {
            resolveInfos = Collections.emptyList();
        }
        Set<String> result = new HashSet<>(resolveInfos.size());
        for (ResolveInfo resolveInfo : resolveInfos) {
            result.add(resolveInfo.activityInfo.packageName);
        }

        // add special home packages
        for (String specialPackage : packageSets.getLauncherPackages(context)) {
            if (com.avast.android.batterysaver.core.PackageUtils.isInstalled(context, specialPackage)) {
                result.add(specialPackage);
            }
        }

        return result;
    }

    public static Set<String> getWallpaperPackages(Context context) {
        Intent i = new Intent("android.service.wallpaper.WallpaperService");
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(i, PackageManager.GET_META_DATA);
        if (resolveInfos == null) {
            resolveInfos = Collections.emptyList();
        }
        Set<String> result = new HashSet<>(resolveInfos.size());
        for (ResolveInfo resolveInfo : resolveInfos) {
            result.add(resolveInfo.serviceInfo.packageName);
        }
        return result;
    }

    /**
     * Retrieves the application name for a given package name.
     *
     * @param context     Context to get package manager from.
     * @param packageName Package name of the application.
     * @return App name or null if in case of an error.
     */
    public static String getAppLabel(Context context, String packageName) {
        // Stays null when the package is not found.
        String label = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            label = info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            LogTags.UTIL.error(e, "Can't get name of app with package name " + packageName);
        }

        return label;
    }

    public static String[] getPackagesForUid(Context context, int uid) {
        // May return null when no package has this uid.
        return context.getPackageManager().getPackagesForUid(uid);
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        // On API 22 and later, an empty list falls through to the shell fallback. Below 22, only
        // an exception does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            List<PackageInfo> packageList = pm.getInstalledPackages(0);
            if (packageList.size() > 0) {
                return packageList;
            }
        } else {
            try {
                List<PackageInfo> packageList = pm.getInstalledPackages(0);
                return packageList;
            } catch (Exception ex) {
                LogTags.UTIL.warning("Can't get list of apps from PackageManager, using fallback method.");
            }
        }

        List<PackageInfo> result = new ArrayList<PackageInfo>();

        BufferedReader reader = null;

        try {
            // Fallback: each output line of "pm list packages" is parsed into a package name.
            java.lang.Process process = Runtime.getRuntime().exec("pm list packages");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // With no separator, indexOf gives -1 and -1 + 1 = 0 keeps the whole line.
                line = line.substring(line.indexOf(58) + 1); // filter package:
                // A package that can't be looked up ends the whole loop. Entries added before it
                // are still returned.
                result.add(pm.getPackageInfo(line, 0));
            }
            // Reading the output to the end before waitFor keeps the child from blocking on a full
            // pipe.
            process.waitFor();
        } catch (Exception e) {
            LogTags.UTIL.error(e, "Can't build list of installed applications.");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogTags.UTIL.error(e, "Can't build list of installed applications.");
                }
            }
        }

        return result;
    }
}
