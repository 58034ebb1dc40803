package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Labels are cached for the lifetime of this singleton, so a label that changes later is not
 * picked up.
 */
@Singleton
public class AppLabelCache {

    private final HashMap<String, String> labelCache = new HashMap<String, String>();

    private final PackageManager packageManager;

    @Inject
    protected AppLabelCache(Context context) {
        packageManager = context.getPackageManager();
    }

    public String getAppLabel(String packageName) {
        // containsKey is used rather than a null check on get, so cached entries are reused.
        if (labelCache.containsKey(packageName)) {
            return labelCache.get(packageName);
        } else {
            final ApplicationInfo applicationInfo;
            try {
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                TaskKillerLog.uiTag.debug(e, "Can't get ApplicationInfo (app name) for an application: " + packageName);
                // An unknown package is cached with its own name as label, so the lookup is not
                // retried.
                labelCache.put(packageName, packageName);
                return labelCache.get(packageName);
            }

            // A null info caches nothing, and the following get then returns null.
            if (applicationInfo != null) {
                labelCache.put(packageName, packageManager.getApplicationLabel(applicationInfo).toString());
            }

            return labelCache.get(packageName);
        }
    }
}
