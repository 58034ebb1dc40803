package com.avast.android.batterysaver.scanner.rating;

import android.content.Context;

import com.avast.android.batterysaver.core.PackageUtils;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remembers for each package whether it is a system app, so PackageUtils is asked at most once per
 * name. Entries never expire, and the HashMap is not synchronized.
 */
@Singleton
public class SystemAppCache {

    private final HashMap<String, Boolean> cache = new HashMap<String, Boolean>();

    private final Context context;

    @Inject
    public SystemAppCache(Context context) {
        this.context = context;
    }

    public boolean isSystemPackage(String packageName) {
        boolean systemApp;
        if (cache.containsKey(packageName)) {
            systemApp = cache.get(packageName);
        } else {
            systemApp = PackageUtils.isSystemApp(context, packageName);
            cache.put(packageName, systemApp);
        }
        return systemApp;
    }

    public boolean isSystemApp(AppInfo appInfo) {
        // System processes are cached as true without asking PackageUtils.
        if (appInfo.getAppType() == AppInfo.AppType.SYSTEM_PROCESS) {
            cache.put(appInfo.getPackageName(), true);
            return true;
        } else {
            return isSystemPackage(appInfo.getPackageName());
        }
    }

}
