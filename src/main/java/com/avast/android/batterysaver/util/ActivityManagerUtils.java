/*
 * Collects package names from the first running entry the ActivityManager reports, using app
 * processes on Lollipop and up and running tasks below it. It returns an empty set when the
 * service is missing or a list is null or empty.
 */
package com.avast.android.batterysaver.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityManagerUtils {

    public static Set<String> getRunningPackageNames(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Set<String> runningPackages = new HashSet<>();

        if (activityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // on Lollipop and up, take the packages of the first running app process
                List<ActivityManager.RunningAppProcessInfo> processesList = activityManager.getRunningAppProcesses();

                if (processesList != null && !processesList.isEmpty()) {
                    ActivityManager.RunningAppProcessInfo processInfo = processesList.get(0);
                    // One process can list several packages; all are added, and the HashSet drops
                    // duplicates.
                    if (processInfo.pkgList != null && processInfo.pkgList.length > 0) {
                        runningPackages.addAll(Arrays.asList(processInfo.pkgList));
                    }
                }
            } else {
                // pre-Lollipop - get the package name from RunningTaskInfo
                List<ActivityManager.RunningTaskInfo> recentsList = activityManager.getRunningTasks(1);
                // The argument 1 limits the list to one task, so at most one name is added.
                if (recentsList != null && !recentsList.isEmpty()) {
                    runningPackages.add(recentsList.get(0).topActivity.getPackageName());
                }
            }
        }

        return runningPackages;
    }
}
