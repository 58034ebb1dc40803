package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils2 {

    /**
     * @return true if package is installed, false otherwise
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Only NameNotFoundException counts as "not installed"; any other exception from
        // getApplicationInfo propagates.
        boolean installed = false;

        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return installed;
    }
}
