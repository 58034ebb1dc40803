package com.avast.android.batterysaver.scanner.rating;

import java.util.Set;

/**
 * Fixed package-name sets that need no Context, unlike ContextPackageSets.
 */
public interface ProtectedPackageSets {

    Set<String> getSystemPackages();

    Set<String> getAndroidPackages();

}
