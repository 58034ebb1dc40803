package com.avast.android.taskkiller.stopper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Resolves and opens the system App Details screen, caching the lookups in static fields.
 */
class AppDetailsHelper {

    // Cached results of the lookups below
    private static String cachedPackageName = null;
    /**
     * The cache lives for the whole process. A null result is never cached, so a failed lookup is
     * retried on every call.
     */
    private static ComponentName cachedComponent = null;

    /**
     * Opens application settings in Android.
     *
     * @param context     context of the caller
     * @param packageName name of the package whose application details screen will be shown
     * @return true when the application settings screen was started, false otherwise
     */
    static boolean openAppDetails(Context context, String packageName) {
        // Rejects both null and "" before an invalid "package:" URI can be built.
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("Package name must not be empty.");
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(PackageManager.MATCH_DEFAULT_ONLY);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        List<ResolveInfo> matching = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Returns false instead of letting startActivity throw ActivityNotFoundException when
        // nothing handles the intent.
        if (!matching.isEmpty()) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Searches the package name of the Application Details Settings screen.
     *
     * @param context context of the caller
     * @return package name of the Application details package = the package containing the Application details screen
     * @see android.content.pm.PackageManager#queryIntentActivities(Intent, int)
     */
    static String getAppDetailsPackage(Context context) {
        if (cachedPackageName == null) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // This app's own package serves only to resolve which activity handles the action. The
            // first match is taken.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            List<ResolveInfo> list = context.getPackageManager().
                    queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (!list.isEmpty()) {
                cachedPackageName = list.get(0).activityInfo.packageName;
            }
        }

        return cachedPackageName;
    }

    /**
     * Searches the package and class of the component for Application Details -- the activity intended to work with
     * intent: "android.settings.APPLICATION_DETAILS_SETTINGS".
     *
     * @param context context of the caller
     * @return the component name for Application Details Activity, or null if missing
     * @see android.content.pm.PackageManager#queryIntentActivities(Intent, int)
     */
    static ComponentName getAppDetailsComponent(Context context) {
        if (cachedComponent == null) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            List<ResolveInfo> list = context.getPackageManager().
                    queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (!list.isEmpty()) {
                String pkg = list.get(0).activityInfo.packageName;
                String clazz = TextUtils.isEmpty(list.get(0).activityInfo.targetActivity)
                        ? list.get(0).activityInfo.name : list.get(0).activityInfo.targetActivity;
                // Both the package and the activity class must be non-empty. Otherwise nothing is
                // cached and null is returned.
                if (!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(clazz)) {
                    cachedComponent = new ComponentName(pkg, clazz);
                }
            }
        }

        return cachedComponent;
    }
}
