/*
 * Answers package queries by scanning the package manager's installed applications and keeping the
 * names that begin with the prefix.
 */
package com.avast.android.batterysaver.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed packages through the package manager.
 */
public class StatusParamsImpl implements StatusParams {

    private final PackageManager packageManager;

    public StatusParamsImpl(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public String[] getPackages(String prefix) {
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // A null prefix keeps every package.
            if (prefix == null || info.packageName.startsWith(prefix)) {
                packages.add(info.packageName);
            }
        }
        // The order follows the package manager's list; no match gives an empty array, not null.
        return packages.toArray(new String[packages.size()]);
    }
}
