package com.avast.android.charging;

public class PackageOrderProvider {

    /**
     * Builds a new array on every call, so callers may modify it freely.
     */
    public static String[] getPackageOrder() {
        return new String[]{"com.avast.android.batterysaver", "com.avast.android.mobilesecurity", "com.avast.android.cleaner"};
    }

    public static String[] getOtherBrandPackageOrder() {
        return new String[]{"com.antivirus", "com.avg.cleaner", "com.s.antivirus"};
    }
}
