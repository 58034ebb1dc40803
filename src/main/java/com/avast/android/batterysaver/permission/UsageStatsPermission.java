package com.avast.android.batterysaver.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class UsageStatsPermission {

    /**
     * Returns true below Lollipop, where this permission does not exist. From Lollipop on, only
     * MODE_ALLOWED counts as granted. MODE_DEFAULT, MODE_IGNORED and an unresolvable own package
     * all give false.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else {
            // If the permission does not exist in the system settings we assign it by default
            granted = true;
        }
        return granted;
    }

    @TargetApi(21)
    public static void openUsageStatsSettings(Activity activity) {
        final PackageManager packageManager = activity.getPackageManager();
        Intent usageStatsIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        Intent securityIntent = new Intent(Settings.ACTION_SECURITY_SETTINGS);

        //We find out if there is an app that can handle the Intent
        if (usageStatsIntent.resolveActivity(packageManager) != null) {
            activity.startActivity(usageStatsIntent);
        } else if (securityIntent.resolveActivity(packageManager) != null) {
            activity.startActivity(securityIntent);
        }
    }
}
