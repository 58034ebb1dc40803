package com.avast.android.batterysaver.scanner.rating;

import android.content.Context;

import java.util.Set;

/**
 * Package-name sets that are resolved against a Context. Nothing here says whether repeated calls
 * return the same set.
 */
public interface ContextPackageSets {

    Set<String> getKnownPackages(Context context);

    Set<String> getTrustedPackages(Context context);

    Set<String> getIgnoredPackages(Context context);

    Set<String> getSpecialPackages(Context context);

    Set<String> getHiddenPackages(Context context);

    Set<String> getWatchedPackages(Context context);

}
