package com.avast.android.batterysaver.ignored;

import android.content.Context;
import android.support.annotation.NonNull;

import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;
import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSets;
import com.avast.android.batterysaver.scanner.rating.SystemAppCache;
import com.avast.android.batterysaver.util.PackageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Picks the installed packages that the user may choose to ignore.
 */
public class IgnoredAppsFilter {

    @NonNull
    private final Context context;

    @NonNull
    private final ProtectedPackageSets whitelist;

    @NonNull
    private final ContextPackageSets ratingHelper;

    @NonNull
    private final PackageUtils appUtils;

    @NonNull
    private final SystemAppCache systemAppCache;

    @Inject
    public IgnoredAppsFilter(@NonNull Context context, @NonNull ProtectedPackageSets whitelist,
            @NonNull ContextPackageSets ratingHelper, @NonNull PackageUtils appUtils,
            @NonNull SystemAppCache systemAppCache) {

        this.context = context;
        this.whitelist = whitelist;
        this.ratingHelper = ratingHelper;
        this.appUtils = appUtils;
        this.systemAppCache = systemAppCache;
    }

    /**
     * Returns a new list in input order and does not change the input.
     */
    public List<PackageEntry> filterIgnorable(List<PackageEntry> entries) {
        List<PackageEntry> candidates = new ArrayList<>();

        // Loaded once for all entries
        Set<String> launcherPackages = PackageUtils.getLauncherPackages(context);

        for (PackageEntry entry : entries) {
            if (isCandidate(entry.getPackageName(), launcherPackages)) {
                candidates.add(entry);
            }
        }

        return candidates;
    }

    private boolean isCandidate(String packageName, Set<String> launcherPackages) {
        // Rejects system packages unless they have a launcher entry. Also rejects protected
        // Android packages, packages already in the ignored set, this app itself and device
        // admins. The sets are fetched again for every entry.
        return ((!systemAppCache.isSystemPackage(packageName) || launcherPackages.contains(packageName))
                && !whitelist.getAndroidPackages().contains(packageName)
                && !ratingHelper.getProblematicPackages(context).contains(packageName)
                && !context.getPackageName().equals(packageName)
                && !appUtils.isDeviceAdmin(packageName));
    }
}
