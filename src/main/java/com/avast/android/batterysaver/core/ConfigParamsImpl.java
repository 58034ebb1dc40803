/*
 * Reports the app's identity from its own package: the package name as the name, the manifest
 * version code, and the application label as the description. Each value is read again on every
 * call, and nothing is cached.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The application's name, version code and description, read from its package.
 */
public class ConfigParamsImpl implements AppInfo2 {

    private final Context context;

    public ConfigParamsImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        // Returns the package name, not the visible label; getDescription gives the label.
        return context.getPackageName();
    }

    @Override
    public int getVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup yields version 0 instead of an exception, so callers always
            // get a number.
            return 0;
        }
    }

    @Override
    public String getDescription() {
        ApplicationInfo info = context.getApplicationInfo();
        // Returns null when there is no ApplicationInfo to resolve a label from.
        CharSequence label = info != null ? context.getPackageManager().getApplicationLabel(info) : null;
        return label != null ? label.toString() : null;
    }
}
