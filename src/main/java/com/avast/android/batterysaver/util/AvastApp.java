package com.avast.android.batterysaver.util;

import com.avast.android.batterysaver.R;

/**
 * Sibling apps, each with a title resource, short code, package name and the lowest Android SDK
 * version that gets their promotion. All three entries currently share 15.
 */
public enum AvastApp {

    BATTERY_SAVER(R.string.avast_app_title_abs, "ABS", "com.avast.android.batterysaver", 15),
    MOBILE_SECURITY(R.string.avast_app_tile_ams, "AMS", "com.avast.android.mobilesecurity", 15),
    CLEANUP(R.string.avast_app_title_acl, "ACL", "com.avast.android.cleaner", 15);

    private int titleRes;
    private String shortName;
    private String packageName;
    private int minSdkVersion;

    AvastApp(int titleRes, String shortName, String packageName, int minSdkVersion) {
        this.titleRes = titleRes;
        this.shortName = shortName;
        this.packageName = packageName;
        this.minSdkVersion = minSdkVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }
}
