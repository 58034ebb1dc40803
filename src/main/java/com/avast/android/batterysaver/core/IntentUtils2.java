package com.avast.android.batterysaver.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

/**
 * Contains utility methods for all things related to Intents.
 */
public class IntentUtils2 {

    /**
     * Attempts to resolve an intent for the provided action, falling back to the launch intent of the package.
     *
     * @param packageManager PackageManager used to query packages installed on device.
     * @param packageName package name whose launch intent is used if the action can't be resolved.
     * @param action action which the intent should have.
     * @param preferredPackageName package name preferred when more activities match the action.
     * @return either Intent instance or null
     */
    public static Intent resolveActionIntent(PackageManager packageManager, String packageName,
                                             String action, String preferredPackageName) {
        // The action is tried first. The package's launch intent is only the fallback, used when
        // the action is empty or resolves to no activity.
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.setAction(action.trim());
            final ResolveInfo resolveInfo = findBestResolveInfo(packageManager, intent, preferredPackageName);
            if (resolveInfo != null) {
                FeedLog.sdkLogger.info("Resolved action intent. Package name: "
                        + resolveInfo.activityInfo.applicationInfo.packageName
                        + " class: " + resolveInfo.activityInfo.name);
                // The matched class is set explicitly, so the returned intent starts that activity
                // without showing a chooser.
                intent.setClassName(resolveInfo.activityInfo.applicationInfo.packageName,
                        resolveInfo.activityInfo.name);
                return intent;
            }
        }

        if (!TextUtils.isEmpty(packageName)) {
            // The name is trimmed here, but the package in the caller's own list is not.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName.trim());
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Iterates over all intents which match given one, and returns first one which matched provided package
     * name. If no intent was selected by given package name, first one is selected.
     *
     * @param packageManager package manager of the device
     * @param intent intent which possibly matches any type of applications installed
     * @param packageName package name used as filter
     * @return the first resolved intent or null, if no intent has been resolved
     */
    public static ResolveInfo findBestResolveInfo(PackageManager packageManager, Intent intent, String packageName) {
        // With exactly one match, that match is returned even if its package differs from
        // packageName. A null packageName never matches, so the first entry is chosen.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfoList == null || resolveInfoList.size() == 0) {
            return null;
        } else if (resolveInfoList.size() == 1) {
            return resolveInfoList.get(0);
        }

        // if more resolve infos, select the one matching the package name
        for (ResolveInfo rInfo : resolveInfoList) {
            if (rInfo.activityInfo != null && rInfo.activityInfo.packageName.equals(packageName)) {
                return rInfo;
            }
        }
        return resolveInfoList.get(0);
    }

    /**
     * The intent names an explicit component and carries FLAG_ACTIVITY_NEW_TASK, so it can be
     * started from a non-Activity context.
     */
    private static Intent createAntiTheftIntent() {
        Intent attIntent = new Intent(Intent.ACTION_MAIN);
        attIntent.setComponent(new ComponentName("com.avast.android.at_play",
                "com.avast.android.antitheft.app.AlwaysAvailableStartupActivity"));
        attIntent.setPackage("com.avast.android.at_play");
        attIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return attIntent;
    }

    /**
     * appPackagePriorityList must not be null. It is split on commas without trimming, so entries
     * with spaces around them do not match.
     */
    public static Intent findLaunchIntent(PackageManager packageManager, String appPackagePriorityList) {
        final String[] packagesToOpen = appPackagePriorityList.split(",");
        Intent lastIntent = null;
        for (String packageName : packagesToOpen) {
            // special case of Antitheft: it decides the result, installed or not
            if ("com.avast.android.at_play".equals(packageName)) {
                Intent antiTheftIntent = null;
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    if (packageInfo != null) {
                        antiTheftIntent = createAntiTheftIntent();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
                return antiTheftIntent;
            }
            lastIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (lastIntent != null) {
                // first one is good enough
                return lastIntent;
            }
        }
        // This is reached only when no entry has a launch intent, so it is always null.
        return lastIntent;
    }

}
