package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.batterysaver.ignored.IgnoredApp;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;
import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSets;
import com.avast.android.batterysaver.scanner.rating.SystemAppCache;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.batterysaver.util.RunningProcess;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Filters out the list of apps based on several criteria eg. if given app is eligible to be killed, if it's already ignored etc.
 *
 */
public class AppListFilter {

    private Context context;

    private PackageUtils packageChecker;

    private ContextPackageSets ratingHelper;

    private ProtectedPackageSets ratingRepository;

    private SystemAppCache ratingPolicy;

    private IgnoredAppDao ignoredAppDao;

    @Inject
    public AppListFilter(Context context, PackageUtils packageChecker, ContextPackageSets ratingHelper, ProtectedPackageSets ratingRepository,
            SystemAppCache ratingPolicy, IgnoredAppDao ignoredAppDao) {
        this.context = context;
        this.packageChecker = packageChecker;
        this.ratingHelper = ratingHelper;
        this.ratingRepository = ratingRepository;
        this.ratingPolicy = ratingPolicy;
        this.ignoredAppDao = ignoredAppDao;
    }

    /**
     * Filter out apps that aren't running or aren't eligible.
     *
     * @param appsStoppedScannerItems list of all apps that are eligible
     * @param runningProcesses current running processes in the system
     * @param <T> any class that extends {@link AppInfoHolder}
     */
    public <T extends AppInfoHolder> List<T> filterEligible(List<T> appsStoppedScannerItems, Set<RunningProcess> runningProcesses) {
        // Keeps each item at most once, in input order, when its package matches a running process
        // and passes isEligible. Launcher and ignored packages are loaded once per call.
        List<T> eligibleApps = new ArrayList<T>();
        Set<String> launcherPackages = PackageUtils.getLauncherPackages(context);
        Set<String> ignoredAppsPackages = loadIgnoredPackages();
        for (T appsStoppedScannerItem : appsStoppedScannerItems) {
            AppInfo appInfo = appsStoppedScannerItem.getAppInfo();
            String packageName = appInfo.getPackageName();
            for (RunningProcess process : runningProcesses) {
                // The break after the first eligible match keeps an item from being added twice.
                if (packageName.equals(process.getPackageName()) && isEligible(appInfo, launcherPackages, ignoredAppsPackages)) {
                    eligibleApps.add(appsStoppedScannerItem);
                    break;
                }
            }
        }

        return eligibleApps;
    }

    private Set<String> loadIgnoredPackages() {
        List<IgnoredApp> ignoredApps = new ArrayList<IgnoredApp>();
        Set<String> ignoredAppsPackages = new HashSet<String>();

        // On a database error the list stays empty, so no package counts as ignored.
        try {
            ignoredApps = ignoredAppDao.queryForAll();
        }
        catch (SQLException e) {
            LogTags.UI.warning("Cannot get Ignored apps from DB.");
        }

        for (IgnoredApp ignoredApp : ignoredApps) {
            ignoredAppsPackages.add(ignoredApp.getAppInfo().getPackageName());
        }
        return ignoredAppsPackages;
    }

    /**
     * Filter out apps that are not ignored.
     *
     * @param appsStoppedScannerItems list of apps to filter from
     * @param <T> any class that extends {@link AppInfoHolder}
     */
    public <T extends AppInfoHolder> List<T> filterIgnored(List<T> appsStoppedScannerItems) {
        // Keeps only the items whose package is in the ignored set, in input order. The result is
        // empty if the database query fails.
        List<T> ignoredApps = new ArrayList<T>();
        final Set<String> ignoredPackages = loadIgnoredPackages();

        for (T appsStoppedScannerItem : appsStoppedScannerItems) {
            final AppInfo appInfo = appsStoppedScannerItem.getAppInfo();

            if (ignoredPackages.contains(appInfo.getPackageName())) {
                ignoredApps.add(appsStoppedScannerItem);
            }
        }
        return ignoredApps;
    }

    /**
     * Check if given app is eligible to be killed.
     *
     * @param appInfo given app to check
     * @param launcherPackages launcher packages; a system app is only eligible if it is a launcher
     * @param ignoredAppsPackages packages that are ignored in the filtering
     *
     * @return boolean -- {@code true} if app is eligible to be killed
     */
    private boolean isEligible(AppInfo appInfo, Set<String> launcherPackages, Set<String> ignoredAppsPackages) {
        final String packageName = appInfo.getPackageName();

        // The checks are joined with &&, so evaluation stops at the first failing one; the
        // installed check runs last.
        return appInfo.getAppType() == AppInfo.AppType.ANDROID_APP &&

                // don't consider ignored apps
                !ignoredAppsPackages.contains(packageName) &&

                // if it is a system app then just consider it if it is also a launcher
                (!ratingPolicy.isSystemApp(appInfo) || launcherPackages.contains(packageName)) &&

                // don't consider any protected AndroidApp
                !ratingRepository.getAndroidPackages().contains(packageName) &&

                // don't consider any protected app from device
                !ratingHelper.getProblematicPackages(context).contains(packageName) &&

                // don't consider any device admin or special app
                !packageChecker.isDeviceAdmin(packageName) && !packageChecker.isSpecialApp(packageName) &&

                // don't consider some app that is not installed to be in our list
                (com.avast.android.batterysaver.core.PackageUtils.isInstalled(context, appInfo.getPackageName()));
    }
}
