package com.avast.android.taskkiller.whitelist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.view.inputmethod.InputMethod;

import com.avast.android.batterysaver.core.AppLabelCache;
import com.avast.android.batterysaver.core.TaskKillerLog;
import com.avast.android.taskkiller.db.TaskKillerDbHelper;
import com.avast.android.taskkiller.settings.WhiteListState;
import com.avast.android.taskkiller.whitelist.db.IgnoredApp;
import com.avast.android.taskkiller.whitelist.db.IgnoredAppDao;
import com.j256.ormlite.misc.TransactionManager;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Stores white-listed package names through IgnoredAppDao. Every dependency but the context is
 * Lazy, so none is created until first use.
 */
public class WhiteListManager implements WhiteList {

    private final Context context;
    private final Lazy<WhiteListState> settings;
    private final Lazy<IgnoredAppDao> ignoredApps;
    private final Lazy<TaskKillerDbHelper> databaseHelper;
    private final Lazy<WhiteListProvider> whiteListProvider;
    private final Lazy<AppLabelCache> appLabelCache;

    @Inject
    WhiteListManager(Context context, Lazy<WhiteListState> settings, Lazy<IgnoredAppDao> ignoredApps, Lazy<TaskKillerDbHelper> databaseHelper,
                     Lazy<WhiteListProvider> whiteListProvider, Lazy<AppLabelCache> appLabelCache) {
        this.context = context;
        this.settings = settings;
        this.ignoredApps = ignoredApps;
        this.databaseHelper = databaseHelper;
        this.whiteListProvider = whiteListProvider;
        this.appLabelCache = appLabelCache;
    }

    /**
     * Saves apps to the white list.
     *
     * @return true in case of success, false otherwise
     */
    public boolean saveWhiteListApps(final String... apps) {
        boolean result = true;

        try {
            TransactionManager.callInTransaction(databaseHelper.get().getConnectionSource(), new Callable() {
                @Override
                public Object call() throws Exception {
                    for (String app : apps) {
                        if (!isWhiteListed(app)) {
                            ignoredApps.get().create(new IgnoredApp(app));
                        }
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            TaskKillerLog.dbTag.error(e, "Cannot save white list apps to the database.");
            result = false;
        }

        return result;
    }

    /**
     * The white list is seeded only once. The flag is set only after a successful save, so a
     * failed save is tried again on the next call.
     */
    public void updateWhiteList() {
        if (!settings.get().isWhiteListInitialized()) {

            // This set must be mutable because device packages are added to it below.
            Set<String> packages = whiteListProvider.get().getAllPackages();
            packages.addAll(getInputMethodPackages());
            packages.addAll(getHomePackages());
            packages.addAll(getWallpaperPackages());

            if (saveWhiteListApps(packages.toArray(new String[packages.size()]))) {
                settings.get().markWhiteListInitialized();
            }
        }
    }

    /**
     * A package counts as white-listed when a row with its name exists.
     */
    private boolean isWhiteListed(String packageName) throws SQLException {
        return (ignoredApps.get().findByPackageName(packageName) != null);
    }

    /**
     * Collects packages that offer an input method service, so keyboards are kept.
     */
    private Set<String> getInputMethodPackages() {
        Intent intent = new Intent(InputMethod.SERVICE_INTERFACE, null);
        List<ResolveInfo> inputMethods = context.getPackageManager().queryIntentServices(intent, 0);
        // A null result from the package manager is treated as no matches.
        if (inputMethods == null) {
            inputMethods = Collections.emptyList();
        }

        Set<String> results = new HashSet<>();
        for (ResolveInfo info : inputMethods) {
            results.add(info.serviceInfo.packageName);
        }

        return results;
    }

    /**
     * Collects packages that have a home-screen activity.
     */
    private Set<String> getHomePackages() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> homeActivities = context.getPackageManager().queryIntentActivities(intent, 0);
        if (homeActivities == null) {
            homeActivities = Collections.emptyList();
        }

        Set<String> results = new HashSet<>(homeActivities.size());
        for (ResolveInfo resolveInfo : homeActivities) {
            results.add(resolveInfo.activityInfo.packageName);
        }

        return results;
    }

    /**
     * Collects packages that offer a live wallpaper service.
     */
    private Set<String> getWallpaperPackages() {
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE);
        List<ResolveInfo> wallpaperServices = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        if (wallpaperServices == null) {
            wallpaperServices = Collections.emptyList();
        }

        Set<String> results = new HashSet<>(wallpaperServices.size());
        for (ResolveInfo resolveInfo : wallpaperServices) {
            results.add(resolveInfo.serviceInfo.packageName);
        }

        return results;
    }
}
