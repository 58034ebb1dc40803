package com.avast.android.batterysaver.scanner.rating;

import java.util.Set;

/**
 * Supplies named sets of package names, whose contents are chosen by each implementation.
 */
public interface PackageCategories {
	Set<String> getPopularPackages();

	Set<String> getSecurityPackages();
}
