/*
 * Lists the installed apps whose package name starts with the prefix and keeps the list in apps.
 * getApps builds it on the first call or when refresh is true, and otherwise returns the same list
 * object again.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the installed apps of the maker: the packages under its package prefix.
 */
public class SystemParamsImpl implements SystemParams {

    private static final String PACKAGE_PREFIX = "com.avast.";

    private final PackageManager packageManager;

    private final Context context;

    private List<AvastApp> apps;

    public SystemParamsImpl(PackageManager packageManager, Context context) {
        this.packageManager = packageManager;
        this.context = context;
    }

    @Override
    public synchronized List<AvastApp> getApps(boolean refresh) {
        // Calls are synchronized, so two callers never scan at once. A refresh fills a new list
        // and only then assigns it, so a list returned earlier is not changed by a later refresh.
        if (apps == null || refresh) {
            List<AvastApp> found = new ArrayList<>();
            for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
                if (info.packageName.startsWith(PACKAGE_PREFIX)) {
                    found.add(new AvastApp(info.packageName));
                }
            }
            apps = found;
        }
        return apps;
    }
}
