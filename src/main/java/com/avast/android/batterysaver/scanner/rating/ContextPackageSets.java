package com.avast.android.batterysaver.scanner.rating;

import android.content.Context;

import java.util.Set;

/**
 * Package-name sets that are resolved against a Context. Nothing here says whether repeated calls
 * return the same set.
 */
public interface ContextPackageSets {

    Set<String> getMessengerPackages(Context context);

    Set<String> getAlarmPackages(Context context);

    Set<String> getProblematicPackages(Context context);

    Set<String> getLauncherPackages(Context context);

    Set<String> getAvastAppPackages(Context context);

    Set<String> getOemDefinedPackages(Context context);

}
