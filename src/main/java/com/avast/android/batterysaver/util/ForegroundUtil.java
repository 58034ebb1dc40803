package com.avast.android.batterysaver.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.avast.android.batterysaver.permission.UsageStatsPermission;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Finds the foreground package(s). Lollipop and later use usage events; older releases use the
 * running task list.
 */
public final class ForegroundUtil {

    private Context context;

    private PackageUtil packageUtil;

    @Inject
    public ForegroundUtil(Context context, PackageUtil packageUtil) {
        this.context = context;
        this.packageUtil = packageUtil;
    }

    /**
     * Never returns null; the set is empty when nothing can be determined. On Lollipop and later,
     * every package sharing the foreground app's UID is added too.
     */
    public Set<String> getForegroundPackages() {
        Set<String> foregroundPackages = new HashSet<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String resolvedPackageName = getForegroundPackage();
            if (resolvedPackageName != null) {
                foregroundPackages.add(resolvedPackageName);

                // get all packages from shared UID
                ApplicationInfo resolvedPackageAppInfo = packageUtil.getApplicationInfo(resolvedPackageName);
                if (resolvedPackageAppInfo != null) {
                    int uid = resolvedPackageAppInfo.uid;
                    String[] packagesWithSharedUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesWithSharedUid != null && packagesWithSharedUid.length > 0) {
                        foregroundPackages.addAll(Arrays.asList(packagesWithSharedUid));
                    }
                }
            }
        } else {
            @SuppressWarnings("deprecation")
            ActivityManager am = (ActivityManager) context.
                    getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                @SuppressWarnings("deprecation") List<ActivityManager.RunningTaskInfo> taskList =
                        am.getRunningTasks(1);
                if ((taskList != null) && (!taskList.isEmpty())) {
                    ActivityManager.RunningTaskInfo runningTaskInfo = taskList.get(0);
                    foregroundPackages.add(runningTaskInfo.topActivity.getPackageName());
                }
            }

        }
        return foregroundPackages;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private String getForegroundPackage() {
        String foregroundPackageName = null;
        if (UsageStatsPermission.hasUsageStatsPermission(context)) {
            @SuppressWarnings("WrongConstant") UsageStatsManager usm =
                    (UsageStatsManager) context.getApplicationContext().
                            getSystemService("usagestats");
            long time = System.currentTimeMillis();
            // Only events from the last 10 s are read. An app that has stayed in front longer
            // produces no event here and yields null.
            UsageEvents usageEvents = usm.queryEvents(time - 1000 * 10, time);
            UsageEvents.Event currentEvent = new UsageEvents.Event();
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(currentEvent);
                // Later events overwrite earlier ones, so the most recent foreground move wins.
                if (currentEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    foregroundPackageName = currentEvent.getPackageName();
                }
            }
        }
        return foregroundPackageName;
    }
}
