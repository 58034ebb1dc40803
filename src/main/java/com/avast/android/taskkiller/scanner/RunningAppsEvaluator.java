package com.avast.android.taskkiller.scanner;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.avast.android.batterysaver.core.AppLabelCache;
import com.avast.android.batterysaver.core.TaskKillerLog;
import com.avast.android.taskkiller.whitelist.WhiteListProvider;
import com.avast.android.taskkiller.whitelist.db.IgnoredApp;
import com.avast.android.taskkiller.whitelist.db.IgnoredAppDao;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds `proper` list of running apps using {@link ProcessScanner}.
 */
public class RunningAppsEvaluator {
    private final Context context;

    private final AppLabelCache appLabelCache;

    private final WhiteListProvider whitelist;

    private final Lazy<IgnoredAppDao> ignoredAppsDb;

    private final ActivityManager activityManager;

    @Inject
    RunningAppsEvaluator(Context context, AppLabelCache appLabelCache, WhiteListProvider whitelist, Lazy<IgnoredAppDao> ignoredAppsDb) {
        this.context = context;
        this.appLabelCache = appLabelCache;
        this.whitelist = whitelist;
        this.ignoredAppsDb = ignoredAppsDb;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * @return List of running apps sorted by RAM usage and name.
     */
    @Nullable
    List<RunningApp> getRunningApps(Context context, boolean includeWhiteListed) {
        // The passed context is used for scanning, while the injected one is used for the
        // own-package check.
        Set<ProcessInfo> processes = ProcessScanner.collectProcesses(context);
        List<RunningApp> apps = buildRunningApps(processes, includeWhiteListed);
        sortByRamAndName(apps);
        return apps;
    }

    private void sortByRamAndName(List<RunningApp> apps) {
        Collections.sort(apps, new Comparator<RunningApp>() {
            @Override
            public int compare(RunningApp lhs, RunningApp rhs) {
                // Sorts by descending RAM, then ascending name, so unknown RAM (-1) sorts last:
                // 500, 200, -1. Ties need non-null names.
                return lhs.getRam() < rhs.getRam() ? 1 : lhs.getRam() > rhs.getRam() ? -1 : lhs.getName().compareTo(
                        rhs.getName());
            }
        });
    }

    private List<RunningApp> buildRunningApps(Set<ProcessInfo> processInfos, boolean includeWhiteListed) {
        // Both are sized to the process count, an upper bound on the number of apps.
        final List<RunningApp> apps = new ArrayList<>(processInfos.size());
        final Map<String, RunningApp> seen = new HashMap<>(processInfos.size());

        final Set<String> systemPackages = whitelist.getSystemPackages();
        List<IgnoredApp> ignoredApps = null;
        // Whitelist entries are read from the database only when needed. A failure is logged and
        // treated as no whitelisted apps.
        if (includeWhiteListed) {
            try {
                ignoredApps = ignoredAppsDb.get().queryForAll();
            } catch (SQLException e) {
                TaskKillerLog.dbTag.debug(e, "Cannot load white-listed apps from the database.");
                ignoredApps = new ArrayList<>(0);
            }
        }

        for (ProcessInfo pi : processInfos) {
            String packageName = pi.getPackageName();
            // skip ourselves and system apps
            if (packageName.equals(context.getPackageName()) || systemPackages.contains(packageName)) {
                continue;
            }

            // Processes of one package merge into one RunningApp by adding RAM. Label and
            // whitelist status come from the first process seen.
            if (seen.containsKey(packageName)) {
                RunningApp seenApp = seen.get(packageName);
                seenApp.addRam(getMemoryUsage(pi));
            } else {
                RunningApp app;
                if (includeWhiteListed) {
                    app = new RunningApp(appLabelCache.getAppLabel(packageName), packageName, getMemoryUsage(pi),
                            removeIgnored(packageName, ignoredApps));
                } else {
                    app = new RunningApp(appLabelCache.getAppLabel(packageName), packageName, getMemoryUsage(pi));
                }
                apps.add(app);
                seen.put(packageName, app);
            }
        }
        return apps;
    }

    /**
     * Returns true and removes the entry when packageName is in ignoredApps. The list must be
     * non-null and mutable, which holds only when includeWhiteListed is set.
     */
    private boolean removeIgnored(String packageName, List<IgnoredApp> ignoredApps) {
        int size = ignoredApps.size();
        for (int i = 0; i < size; i++) {
            if (ignoredApps.get(i).getPackageName().equals(packageName)) {
                ignoredApps.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * @return Memory used by a particular {@code processInfo}. {@code -1} when failed to retrieve it.
     */
    private long getMemoryUsage(ProcessInfo processInfo) {
        long memoryUsage = -1;
        // Entries with pid -1 (usage stats) skip the lookup and report -1.
        if (processInfo.getPid() >= 0) {
            final Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(new int[] {
                    processInfo.getPid()
            });
            if (memoryInfos != null && memoryInfos.length > 0) {
                // Total private dirty memory, in kB.
                memoryUsage = memoryInfos[0].getTotalPrivateDirty();
            }
        }
        return memoryUsage;
    }
}
