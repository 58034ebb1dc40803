package com.avast.android.batterysaver.ignored;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.util.PackageUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Loader that returns the ignored apps that are still installed, followed by the installed apps that are not ignored.
 */
public class IgnoredAppsLoader extends AsyncTaskLoader<List<AppRow>> {

    /**
     * The last list built or delivered. null means nothing has loaded yet, and onStartLoading then
     * forces a load.
     */
    private List<AppRow> apps;

    private BroadcastReceiver packageReceiver;

    private final PackageManager packageManager;
    private final IgnoredAppsFilter appFilter;

    /**
     * These caches are never cleared. Labels fall back to the package name itself, and the
     * installed/missing sets are kept current by the package receiver.
     */
    private final HashMap<String, String> labelCache = new HashMap<>();
    private Set<String> knownPackages = new HashSet<>();
    private Set<String> missingPackages = new HashSet<>();

    private final IgnoredAppDao dao;

    @Override
    public void deliverResult(List<AppRow> data) {
        deliverApps(data);
    }

    @Override
    public List<AppRow> loadInBackground() {
        return loadApps();
    }

    @Inject
    public IgnoredAppsLoader(Context context, IgnoredAppDao dao, IgnoredAppsFilter appFilter) {
        super(context);
        packageManager = context.getPackageManager();
        this.dao = dao;
        this.appFilter = appFilter;
    }

    /**
     * Returns installed ignored apps sorted by name, followed by installed non-ignored apps that
     * pass the filter, also sorted. The list is built locally and handed over only as the result.
     */
    public List<AppRow> loadApps() {
        try {
            // Load saved entries
            List<IgnoredApp> entries = dao.queryForAll();
            List<AppRow> rows = toAppRows(entries);
            rows = sortRows(rows);

            // Get already installed entries
            List<PackageEntry> allInstalled = toInstalledRows(PackageUtils.getInstalledPackages(getContext()));
            // Apply filter
            allInstalled = appFilter.filterIgnorable(allInstalled);
            // Do not return entries that are already "ignored"
            allInstalled = excludeIgnored(allInstalled, entries);
            allInstalled = sortItems(allInstalled);
            for (PackageEntry row : allInstalled) {
                rows.add(AppRow.create(row.getPackageName(), row.getLabel()));
            }
            return rows;
        } catch (SQLException e) {
            LogTags.UI.error(e, "Can't get Ignored apps.");
            // The returned empty list is immutable, unlike the list from a normal load.
            return Collections.emptyList();
        }
    }

    public void deliverApps(List<AppRow> packages) {
        this.apps = packages;

        // The list is kept even while stopped so onStartLoading can deliver it again.
        if (isStarted()) {
            super.deliverResult(packages);
        }
    }

    @Override
    protected void onStartLoading() {
        if (apps != null) {
            deliverApps(apps);
        }

        // The receiver is created only once and removed only in onReset. While stopped it still
        // flags content changes for the next start.
        registerReceiver();

        // takeContentChanged also clears the flag set by the receiver, so one change causes only
        // one reload.
        if (takeContentChanged() || apps == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();

        onStopLoading();
        // Dropping apps forces a fresh load on the next start.
        apps = null;

        unregisterReceiver();
    }

    private List<AppRow> toAppRows(List<IgnoredApp> applications) {
        List<AppRow> rows = new ArrayList<>();

        // Ignored apps that are no longer installed are left out of the list but stay stored.
        // getAppInfo must be non-null here.
        for (IgnoredApp app : applications) {
            AppRow row = null;
            String packageName = app.getAppInfo().getPackageName();

            if (isInstalled(app.getAppInfo().getPackageName())) {
                row = AppRow.create(app.getId(), packageName, getAppLabel(packageName));
            }
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private List<AppRow> sortRows(List<AppRow> rows) {
        List<AppRow> sorted = new ArrayList<>();
        sorted.addAll(rows);
        Collections.sort(sorted);
        return sorted;
    }

    private List<PackageEntry> toInstalledRows(List<PackageInfo> list) {
        List<PackageEntry> rows = new ArrayList<>();

        for (PackageInfo info : list) {
            rows.add(new PackageEntry(info.packageName, getAppLabel(info.packageName)));
        }
        return rows;
    }

    private List<PackageEntry> excludeIgnored(List<PackageEntry> installed, List<IgnoredApp> ignored) {
        boolean isIgnored;
        List<PackageEntry> result = new ArrayList<>();
        for (PackageEntry app : installed) {
            isIgnored = false;
            for (IgnoredApp ignoredApp : ignored) {
                // Keeps scanning after a match, so the cost is installed × ignored comparisons.
                isIgnored = app.getPackageName().equals(ignoredApp.getAppInfo().getPackageName()) ? true : isIgnored;
            }
            // Add app to "not ignored" section only if no one found app in "ignored" section
            if (!isIgnored) {
                result.add(app);
            }
        }
        return result;
    }

    private List<PackageEntry> sortItems(List<PackageEntry> items) {
        List<PackageEntry> sorted = new ArrayList<>();
        sorted.addAll(items);
        Collections.sort(sorted);
        return sorted;
    }

    /**
     * Check whether the given package name is installed. This checks the list of known packages as well as making an
     * IPC call.
     *
     * @param packageName The package name to test
     * @return true if the given package is installed
     */
    private boolean isInstalled(String packageName) {
        // The sets avoid a PackageManager IPC call per lookup. An entry stays cached until the
        // receiver reports that package added or removed.
        if (knownPackages.contains(packageName)) {
            return true; // Package exists in cache
        }
        if (missingPackages.contains(packageName)) {
            return false; // Package doesn't exist in cache
        }

        boolean packageExists = false;
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            if (appInfo != null) {
                knownPackages.add(packageName);
                packageExists = true;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            LogTags.UI.warning(e, "Can't get application info for: " + packageName);
        }

        if (!packageExists) {
            missingPackages.add(packageName);
        }

        return packageExists;
    }

    private void registerReceiver() {
        if (packageReceiver == null) {
            packageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String packageName = intent.getDataString();
                    // The data string has the form "package:<name>". Anything else skips the cache
                    // update but still triggers a reload.
                    if (!TextUtils.isEmpty(packageName) && packageName.startsWith("package:")) {
                        packageName = packageName.substring("package:".length());
                        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                            knownPackages.add(packageName);
                            missingPackages.remove(packageName);
                        }
                        else {
                            knownPackages.remove(packageName);
                            missingPackages.add(packageName);
                        }
                    }
                    // Reload complete data-set as the list of installed packages has changed
                    onContentChanged();
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            Context context = getContext();
            if (context != null) {
                context.registerReceiver(packageReceiver, filter);
            }
        }
    }

    private void unregisterReceiver() {
        if (packageReceiver != null) {
            Context context = getContext();
            if (context != null) {
                context.unregisterReceiver(packageReceiver);
            }
            // Cleared so the next registerReceiver call creates and registers a fresh receiver.
            packageReceiver = null;
        }
    }

    /**
     * Return human readable name of app. If app is not found, package name is returned.
     *
     * @param packageName name of package
     * @return label of that application
     */
    protected String getAppLabel(String packageName) {
        String label;
        if (labelCache.containsKey(packageName)) {
            label = labelCache.get(packageName);
        }
        else {
            ApplicationInfo info = null;
            try {
                info = packageManager.getApplicationInfo(packageName, 0);
            }
            catch (PackageManager.NameNotFoundException e) {
                LogTags.UI.warning(e, "Can't get info for an application: " + packageName);
                // Add packageName to labelCache for future use
                labelCache.put(packageName, packageName);
            }

            // Add label to cache
            if (info != null) {
                labelCache.put(packageName, packageManager.getApplicationLabel(info).toString());
            }

            label = labelCache.get(packageName);
        }
        return label;
    }
}
