package com.avast.android.batterysaver.util;

import com.avast.android.batterysaver.R;

/**
 * Sibling apps, each with a title resource, short code, package name and priority. All three
 * entries currently share priority 15.
 */
public enum AvastApp {

    BATTERY_SAVER(R.string.avast_app_title_abs, "ABS", "com.avast.android.batterysaver", 15),
    MOBILE_SECURITY(R.string.avast_app_tile_ams, "AMS", "com.avast.android.mobilesecurity", 15),
    CLEANUP(R.string.avast_app_title_acl, "ACL", "com.avast.android.cleaner", 15);

    private int titleRes;
    private String shortName;
    private String packageName;
    private int priority;

    AvastApp(int titleRes, String shortName, String packageName, int priority) {
        this.titleRes = titleRes;
        this.shortName = shortName;
        this.packageName = packageName;
        this.priority = priority;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPriority() {
        return priority;
    }
}
