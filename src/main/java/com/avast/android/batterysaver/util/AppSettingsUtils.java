package com.avast.android.batterysaver.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

public class AppSettingsUtils {

    private static String settingsPackage = null;

    private static ComponentName settingsComponent = null;

    /**
     * Opens system App Settings screen with the given package name.
     *
     * @param context     Any context.
     * @param packageName Package name of the application you want to get details for.
     * @return True, if App Settings screen can be shown.
     */
    public static boolean openAppSettings(Context context, String packageName) {
        // Fails fast, before any intent is built.
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("Package name must not be empty.");
        }

        boolean settingsOpened = false;

        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.parse("package:" + packageName));

        // setFlags replaces all flags, so a non-Activity context ends up with only NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Starting an activity from a non-Activity context requires NEW_TASK.
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Starts the activity only if something resolves, so startActivity never runs without a
        // target.
        List<ResolveInfo> result = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        if (!result.isEmpty()) {
            context.startActivity(i);
            settingsOpened = true;
        }
        return settingsOpened;
    }

    /**
     * Returns package name of the system's App Settings activity.
     *
     * @param context Any context.
     * @return Package name.
     */
    public static String getSettingsPackage(Context context) {
        // Cached statically for the whole process. While nothing resolves it stays null and the
        // query is repeated on each call.
        if (settingsPackage == null) {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // This app's own package only supplies a resolvable data URI. The first match's
            // package is kept.
            i.setData(Uri.parse("package:" + context.getPackageName()));
            List<ResolveInfo> result = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
            if (!result.isEmpty()) {
                ActivityInfo activityInfo = result.get(0).activityInfo;
                settingsPackage = activityInfo.packageName;
            }
        }
        return settingsPackage;
    }
}
