package com.avast.android.batterysaver.ignored;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.avast.android.batterysaver.core.PackageUtils2;
import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;
import com.avast.android.batterysaver.util.PackageUtils;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class IgnoredAppsManager {

    private Context context;

    private BatterySaverDbHelper database;

    private AppInfoDao appInfoDao;

    private IgnoredAppDao ignoredAppDao;

    private ContextPackageSets ratingHelper;

    @Inject
    public IgnoredAppsManager(Context context, BatterySaverDbHelper database, AppInfoDao appInfoDao,
                              IgnoredAppDao ignoredAppDao, ContextPackageSets ratingHelper) {
        this.context = context;
        this.database = database;
        this.appInfoDao = appInfoDao;
        this.ignoredAppDao = ignoredAppDao;
        this.ratingHelper = ratingHelper;
    }

    /**
     * ignorePackage reuses existing entries, so running these steps again creates no duplicates.
     */
    public void ignoreDefaultApps() {
        // always ignore messenger packages
        for (String packageName : ratingHelper.getMessengerPackages(context)) {
            if (PackageUtils2.isPackageInstalled(context, packageName)) {
                ignorePackage(packageName);
            }
        }

        // always ignore alarm packages
        for (String packageName : ratingHelper.getAlarmPackages(context)) {
            if (PackageUtils2.isPackageInstalled(context, packageName)) {
                ignorePackage(packageName);
            }
        }

        // ignore input method packages
        for (String packageName : PackageUtils.getInputMethodPackages(context)) {
            ignorePackage(packageName);
        }
    }

    public void ignoreOemDefinedApps() {
        // always ignore OEM-defined packages
        for (String packageName : ratingHelper.getOemDefinedPackages(context)) {
            if (PackageUtils2.isPackageInstalled(context, packageName)) {
                ignorePackage(packageName);
            }
        }
    }

    public void ignoreHomeApps() {
        // Home packages are ignored without an installed check.
        for (String packageName : PackageUtils.getHomePackages(context, ratingHelper)) {
            ignorePackage(packageName);
        }
    }

    public void ignoreWallpaperApps() {
        for (String packageName : PackageUtils.getWallpaperPackages(context)) {
            ignorePackage(packageName);
        }
    }

    public void ignoreAvastApps() {
        for (String packageName : ratingHelper.getAvastAppPackages(context)) {
            ignorePackage(packageName);
        }
    }

    /**
     * Ignores app, by packageName.
     *
     * @return id of {@link IgnoredApp} or -1 if any error occurs or packageName is null
     */
    public int ignorePackage(final String packageName) {
        if (packageName == null) {
            return -1;
        }
        int result = -1;
        try {
            result = TransactionManager.callInTransaction(database.getConnectionSource(), new Callable<Integer>() {

                @Override
                public Integer call() throws Exception {
                    // A package that is not resolved as installed gets SYSTEM_PROCESS as its type.
                    AppInfo.AppType type = isAppInstalled(packageName) ? AppInfo.AppType.ANDROID_APP : AppInfo.AppType.SYSTEM_PROCESS;
                    AppInfo appInfo = appInfoDao.findOrCreate(packageName, type);

                    IgnoredApp ignoredApp = ignoredAppDao.findByAppInfo(appInfo);

                    if (ignoredApp == null) {
                        ignoredAppDao.create(new IgnoredApp(appInfo));

                        // The id is read back through the unique app_info_id lookup. If that finds
                        // nothing, the result is -1.
                        ignoredApp = ignoredAppDao.findByAppInfo(appInfo);

                        return ignoredApp != null ? ignoredApp.getId() : -1;
                    }
                    else {
                        return ignoredApp.getId();
                    }
                }
            });
        }
        catch (SQLException e) {
            // Logs and returns -1 if the transaction fails.
            LogTags.UI.error(e, "Can't write ignored app to DB.");
        }

        return result;
    }

    /**
     * Return true, if at least one package is registered for the uid of the app with packageName.
     */
    private boolean isAppInstalled(String packageName) {
        // A package with an ApplicationInfo but no packages listed for its uid counts as not
        // installed.
        ApplicationInfo ai = PackageUtils.getApplicationInfo(context, packageName);
        if (ai != null) {
            String[] packageNames = PackageUtils.getPackagesForUid(context, ai.uid);
            return packageNames != null && packageNames.length > 0;
        }
        return false;
    }

    /**
     * Computes a number of installed apps that are in a list of ignored.
     *
     * @return -1 on error, otherwise number of ignored apps, ignored app must be installed to be counted
     */
    public int countIgnoredApps() {
        // Checks each stored entry, so entries for removed apps are not counted. -1 separates a
        // database failure from a count of zero.
        try {
            List<IgnoredApp> ignored = ignoredAppDao.queryForAll();
            int count = 0;
            for (IgnoredApp app : ignored) {
                AppInfo appInfo = app.getAppInfo();
                if (PackageUtils2.isPackageInstalled(context, appInfo.getPackageName())) {
                    count++;
                }
            }
            return count;
        }
        catch (SQLException e) {
            LogTags.UI.error("Cannot get count of Ignored apps");
        }
        return -1;
    }
}
