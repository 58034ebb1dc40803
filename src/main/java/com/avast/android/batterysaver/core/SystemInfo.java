package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the running app that the telemetry library sends with its records.
 */
public final class SystemInfo {

    private SystemInfo() {
    }

    /**
     * The app's version code, or 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Loggers.burgerLogger.error(e, "Can't read own versionCode.");
            return 0;
        }
    }
}
